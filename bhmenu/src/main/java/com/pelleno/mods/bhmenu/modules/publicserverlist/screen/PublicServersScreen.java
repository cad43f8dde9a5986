/*
 * Screen that lists the pack's public servers, with filter and sort controls and join, add and
 * done buttons. method_25426 creates the list once and only resizes it on later calls, rebuilding
 * the widgets from their previous instances. Rows call back into the screen for selection, the
 * shared pinger and tooltips. Each tick refreshes the list, the box, the pinger and the buttons'
 * state, and method_25419 stops pinging before going back to the parent.
 */
package com.pelleno.mods.bhmenu.modules.publicserverlist.screen;

import com.pelleno.mods.bhmenu.modules.publicserverlist.data.ServerListData;
import com.pelleno.mods.bhmenu.screen.EditBoxComponent;
import com.pelleno.mods.bhmenu.screen.TickBoxButton;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_412;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_500;
import net.minecraft.class_5244;
import net.minecraft.class_639;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.minecraft.class_644;

/**
 * The public servers of the pack: a search box and two sort boxes above the list, the buttons
 * in the bottom 64 px. The list and the widgets' states are kept when the screen is initialised
 * again (returning from the connect screen).
 */
public class PublicServersScreen extends class_437 {
    private static final class_2561 SEARCH_TEXT = class_2561.method_43471("modules.public_server_list.screen.search");
    private static final class_2561 SORT_PING_TEXT = class_2561.method_43471("modules.public_server_list.screen.sort_ping");
    private static final class_2561 SORT_PLAYERS_TEXT = class_2561.method_43471("modules.public_server_list.screen.sort_players");
    private static final class_2561 JOIN_TEXT = class_2561.method_43471("modules.public_server_list.screen.join");
    private static final class_2561 ADD_TEXT = class_2561.method_43471("modules.public_server_list.screen.add");

    private final class_500 parent;
    private final List<class_642> servers;
    /**
     * One pinger per screen: rows get it through getPinger, every tick polls it and closing the
     * screen shuts it down.
     */
    private final class_644 pinger = new class_644();
    private PublicServerSelectionList list;
    private EditBoxComponent searchBox;
    private TickBoxButton pingBox;
    private TickBoxButton playersBox;
    private class_4185 joinButton;
    private class_4185 addButton;
    /**
     * Null unless a row set it during the current frame.
     */
    private List<class_2561> tooltip;

    public PublicServersScreen(class_500 parent, List<class_642> servers) {
        super(class_2561.method_43471("modules.public_server_list.screen.title"));
        this.parent = parent;
        this.servers = servers;
    }

    @Override
    protected void method_25426() {
        // The first init builds the list and feeds it the servers; later inits only resize it,
        // which keeps filter, sort, selection and rows. Its top is 32 and its bottom field_22790 -
        // 64, so at a height of 240 it spans 32 to 176.
        if (list == null) {
            list = new PublicServerSelectionList(this, field_22787, field_22789, field_22790, 32, field_22790 - 64, 36);
            list.updateOnlineServers(new ServerListData(servers));
        } else {
            list.method_25323(field_22789, field_22790, 32, field_22790 - 64);
        }
        method_25429(list);

        // Top row, centred: search box (150) at x, the sort boxes at x + 160 and x + 266 with
        // their labels 24 px right of each box. Width 427 gives x = 23.
        int x = field_22789 / 2 - 190;
        // The previous box, null on the first init, is passed in so the text typed into it carries
        // over.
        searchBox = method_37063(new EditBoxComponent(field_22793, x, 6, 150, 20, searchBox, SEARCH_TEXT));
        searchBox.setHint(SEARCH_TEXT);
        // Each change to the text filters the list by name again.
        searchBox.setResponder(filter -> list.setNameFilter(filter));
        pingBox = method_37063(new TickBoxButton(x + 160, 6, pingBox, () -> list.togglePingSort()));
        playersBox = method_37063(new TickBoxButton(x + 266, 6, playersBox, () -> list.togglePlayerCountSort()));

        int center = field_22789 / 2;
        // Join spans center - 154 to center - 4 and add spans center + 4 to center + 154, leaving
        // an 8 px gap, and done is centred below them. At 427 x 240 the center is 213, so join
        // starts at 59 and add at 217, and the two rows sit at y 188 and 212.
        joinButton = method_37063(class_4185.method_46430(JOIN_TEXT, b -> joinSelectedServer()).method_46434(center - 154, field_22790 - 52, 150, 20).method_46431());
        addButton = method_37063(class_4185.method_46430(ADD_TEXT, b -> addSelectedServer()).method_46434(center + 4, field_22790 - 52, 150, 20).method_46431());
        method_37063(class_4185.method_46430(class_5244.field_24339, b -> method_25419()).method_46434(center - 75, field_22790 - 28, 150, 20).method_46431());
        // Runs only after the buttons exist, because it sets their field_22763; on the first init
        // they are still null before this point.
        onSelectedChange();
    }

    public class_644 getPinger() {
        return pinger;
    }

    public void setSelected(PublicServerSelectionList.ServerEntry entry) {
        list.setSelected(entry);
    }

    public void onSelectedChange() {
        // Only a ServerEntry counts; with no selection, or with any other kind of entry, both
        // buttons are disabled.
        boolean selected = list.method_25334() instanceof PublicServerSelectionList.ServerEntry;
        joinButton.field_22763 = selected;
        addButton.field_22763 = selected;
    }

    public void joinSelectedServer() {
        if (list.method_25334() instanceof PublicServerSelectionList.ServerEntry entry) {
            // The row is marked as last joined before the hand-off. This screen is passed along,
            // so coming back runs init again and keeps the list.
            list.setLastJoined(entry);
            class_642 info = entry.getServerInfo();
            class_412.method_36877(this, field_22787, class_639.method_2950(info.field_3761), info);
        }
    }

    /**
     * Adds a copy of the selected server to the player's saved servers (servers.dat).
     */
    public void addSelectedServer() {
        if (list.method_25334() instanceof PublicServerSelectionList.ServerEntry entry) {
            class_642 info = entry.getServerInfo();
            class_641 saved = new class_641(field_22787);
            saved.method_2981();
            // A new class_642 is built from the row's fields; the row's own object is not stored.
            saved.method_2988(new class_642(info.field_3752, info.field_3761, false), false);
            saved.method_2987();
        }
    }

    /**
     * Set by a row while the list renders; drawn over the rest of the frame, then cleared.
     */
    public void setRenderedTooltip(List<class_2561> tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void method_25393() {
        list.tick();
        searchBox.tick();
        pinger.method_3000();
        // A rebuild that hides the selected row drops the selection without telling the screen.
        onSelectedChange();
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        list.method_25394(matrices, mouseX, mouseY, delta);
        super.method_25394(matrices, mouseX, mouseY, delta);
        // Each label sits 24 px right of its box and 6 px down, inside the box's height of 20 px.
        field_22793.method_30881(matrices, SORT_PING_TEXT, pingBox.method_46426() + 24, pingBox.method_46427() + 6, 0xffffff);
        field_22793.method_30881(matrices, SORT_PLAYERS_TEXT, playersBox.method_46426() + 24, playersBox.method_46427() + 6, 0xffffff);
        if (tooltip != null) {
            // Drawn last, after the widgets and labels, so it sits on top. It is cleared
            // afterwards, so a row must set it again every frame to keep it shown.
            method_30901(matrices, tooltip, mouseX, mouseY);
            tooltip = null;
        }
    }

    @Override
    public void method_25419() {
        // Stops the list's own pinging first, then the shared pinger, and then shows the parent.
        list.stopPingingServer();
        pinger.method_3004();
        field_22787.method_1507(parent);
    }
}
