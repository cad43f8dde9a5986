/*
 * Shows a scrollable list of public servers that are pinged in the background, headed by an
 * optional last-joined server that is kept in a file in the config directory. updateOnlineServers
 * queues each server on a five-thread pinger pool and adds it to allServers. Every twentieth tick
 * call moves answered servers into pingedServers, drops failed ones and rebuilds the rows through
 * refreshEntries. The name filter and the two sort toggles also rebuild the rows at once. Pool
 * threads write the ping fields of each class_642 that the render thread later reads through
 * ServerEntry.
 */
package com.pelleno.mods.bhmenu.modules.publicserverlist.screen;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.modules.publicserverlist.PublicServerList;
import com.pelleno.mods.bhmenu.modules.publicserverlist.data.ServerListData;
import com.google.common.collect.Lists;
import com.google.common.hash.Hashing;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.logging.LogUtils;

import io.netty.util.internal.StringUtil;

import java.io.File;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1044;
import net.minecraft.class_1047;
import net.minecraft.class_124;
import net.minecraft.class_140;
import net.minecraft.class_155;
import net.minecraft.class_156;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4280;
import net.minecraft.class_4587;
import net.minecraft.class_5244;
import net.minecraft.class_5481;
import net.minecraft.class_642;
import net.minecraft.class_757;

import org.apache.commons.lang3.Validate;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public class PublicServerSelectionList extends class_4280<PublicServerSelectionList.Entry> {
    static final Logger LOGGER = LogUtils.getLogger();
    static final class_2960 ICON_MISSING = new class_2960("textures/misc/unknown_server.png");
    static final class_2960 ICON_OVERLAY_LOCATION = ModRef.res("textures/publicserverlist/gui/server_select_widgets.png");
    static final class_2561 LAST_PLAYED_LABEL = class_2561.method_43471("modules.public_server_list.last_played_label");
    static final class_2561 PUBLIC_SERVERS_LABEL = class_2561.method_43471("modules.public_server_list.public_servers_label");
    static final class_2561 CANT_RESOLVE_TEXT = class_2561.method_43471("multiplayer.status.cannot_resolve").method_27692(class_124.field_1079);
    static final class_2561 CANT_CONNECT_TEXT = class_2561.method_43471("multiplayer.status.cannot_connect").method_27692(class_124.field_1079);
    static final class_2561 INCOMPATIBLE_TOOLTIP = class_2561.method_43471("multiplayer.status.incompatible");
    static final class_2561 NO_CONNECTION_TOOLTIP = class_2561.method_43471("multiplayer.status.no_connection");
    static final class_2561 PINGING_TOOLTIP = class_2561.method_43471("multiplayer.status.pinging");
    /**
     * Daemon threads do not keep the JVM alive on their own; stopPingingServer is the only place
     * the pool is shut down.
     */
    private final ThreadPoolExecutor serverPingerThreadPool = new ScheduledThreadPoolExecutor(5, new ThreadFactoryBuilder().setNameFormat("Public Server Pinger #%d").setDaemon(true).setUncaughtExceptionHandler(new class_140(LOGGER)).build());
    private final PublicServersScreen screen;
    /**
     * Starting at 15 makes the first refresh happen on the sixth tick call (values 15 to 20), not
     * after a full 20 calls.
     */
    private long ticks = 15;
    /**
     * Servers whose ping has not yet been judged; tick moves or drops them.
     */
    protected final List<class_642> allServers = Lists.newArrayList();
    /**
     * Servers with a positive field_3758, the only source filterEntries draws from.
     */
    protected final List<class_642> pingedServers = Lists.newArrayList();
    /**
     * Rebuilt from scratch on every filterEntries call, so entries in it are new objects each
     * time.
     */
    protected final List<ServerEntry> filteredEntries = Lists.newArrayList();
    protected ServerEntry lastJoined;
    protected boolean filterPing;
    protected boolean filterPlayerCount;
    /**
     * A null or empty value turns name filtering off.
     */
    protected String filterName;

    public PublicServerSelectionList(PublicServersScreen parent, class_310 minecraft, int width, int height, int y0, int y1, int itemHeight) {
        super(minecraft, width, height, y0, y1, itemHeight);
        // screen must be assigned before load(), because load builds a ServerEntry that stores it.
        this.screen = parent;
        load();
    }

    /**
     * Rebuild order: optional last-played header and entry, the pinging header, then the filtered
     * servers.
     */
    protected void refreshEntries() {
        // The old selection is kept because the entries are about to be replaced by new objects.
        Entry lastEntry = this.method_25334();
        this.method_25339();

        if (this.lastJoined != null) {
            this.method_25321(new Header(LAST_PLAYED_LABEL));
            this.method_25321(lastJoined);
        }

        this.method_25321(new PingingHeader(PUBLIC_SERVERS_LABEL));

        this.filterEntries();

        this.filteredEntries.forEach((entry) -> {
            this.method_25321(entry);
            // Selection is restored by comparing field_3761 strings, since identity no longer
            // matches; only filtered entries are compared, and each match also notifies the screen
            // through setSelected.
            if (lastEntry instanceof ServerEntry lastServerEntry) {
                if (lastServerEntry.serverData.field_3761.equals(entry.serverData.field_3761)) {
                    this.setSelected(entry);
                }
            }
        });

        // After the list shrinks, method_25341 is pulled back down to method_25331 so it never
        // exceeds it.
        if (method_25341() > method_25331()) {
            method_25307(method_25331());
        }
    }

    public void filterEntries() {
        this.filteredEntries.clear();

        // Works on a copy of pingedServers; only servers with field_3758 above zero pass, which
        // excludes pending (-2) and failed (-1) ones.
        Stream<ServerEntry> filtering = Lists.newArrayList(this.pingedServers).stream().filter(server -> server.field_3758 > 0L).map(server -> new ServerEntry(this.screen, server));

        if (!StringUtil.isNullOrEmpty(this.filterName)) {
            // Case-insensitive substring match on field_3752, using Locale.ROOT so results do not
            // depend on the user's locale.
            filtering = filtering.filter(entry -> entry.serverData.field_3752.toLowerCase(Locale.ROOT).contains(this.filterName.toLowerCase(Locale.ROOT)));
        }

        if (this.filterPlayerCount) {
            // Descending by the size of field_3762, with null treated as 0 players.
            filtering = filtering.sorted((s1, s2) -> {
                int p1 = s1.serverData.field_3762 == null ? 0 : s1.serverData.field_3762.size();
                int p2 = s2.serverData.field_3762 == null ? 0 : s2.serverData.field_3762.size();
                return p2 - p1;
            });
        }

        if (this.filterPing) {
            // Stream sorting is stable for ordered streams, so with both toggles on, ping is the
            // main key and player count breaks ties: A(50 ms, 3), B(50 ms, 10), C(20 ms) ends as
            // C, B, A.
            filtering = filtering.sorted(Comparator.comparingLong(entry -> entry.serverData.field_3758));
        }

        this.filteredEntries.addAll(filtering.collect(Collectors.toList()));
    }

    public void tick() {
        // Runs only when the pre-increment value is a multiple of 20; the rebuild below also
        // happens on each such call, even when nothing moved.
        if (this.ticks++ % 20 == 0) {
            this.allServers.removeIf(server -> {
                // Failures are found by equals against the exact text objects that pingServer
                // assigns; servers still at -2 match neither branch and stay for a later tick.
                if (server.field_3757.equals(CANT_CONNECT_TEXT) || server.field_3757.equals(CANT_RESOLVE_TEXT)) {
                    return true;
                } else if (server.field_3758 > 0L) {
                    pingedServers.add(server);
                    return true;
                }
                return false;
            });
            refreshEntries();
        }
    }

    public void setSelected(PublicServerSelectionList.ServerEntry entry) {
        // Every selection change, including those made during refreshEntries, is passed on to the
        // screen.
        super.method_25313(entry);
        this.screen.onSelectedChange();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        Entry entry = this.method_25334();
        // The selected entry gets the key first; the list's own handling runs only if the entry
        // returns false.
        return entry != null && entry.method_25404(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
    }

    public void setNameFilter(String filter) {
        this.filterName = filter;
        refreshEntries();
    }

    public void togglePingSort() {
        this.filterPing = !this.filterPing;
        refreshEntries();
    }

    public void togglePlayerCountSort() {
        this.filterPlayerCount = !this.filterPlayerCount;
        refreshEntries();
    }

    public void updateOnlineServers(ServerListData servers) {
        // Only pingedServers is cleared; allServers keeps servers that are still pending, and
        // pingServer skips any server already flagged in field_3754.
        this.pingedServers.clear();
        for (int i = 0; i < servers.size(); i++) {
            class_642 server = servers.get(i);
            pingServer(server);
            this.allServers.add(server);
        }
        refreshEntries();
    }

    private void pingServer(class_642 server) {
        // field_3754 acts as a queued-once guard, so the same class_642 object is never submitted
        // twice.
        if (!server.field_3754) {
            server.field_3754 = true;
            // -2 marks a pending ping; tick and ServerEntry both treat this value as waiting.
            server.field_3758 = -2L;
            server.field_3757 = class_5244.field_39003;
            server.field_3753 = class_5244.field_39003;
            this.serverPingerThreadPool.submit(() -> {
                try {
                    // Runs on a pool thread with an empty callback; the results are read later by
                    // polling field_3758.
                    this.screen.getPinger().method_3003(server, () -> {});
                } catch (UnknownHostException e) {
                    // -1 plus a distinct text lets tick tell the two failure kinds apart and drop
                    // both.
                    server.field_3758 = -1L;
                    server.field_3757 = CANT_RESOLVE_TEXT;
                } catch (Exception e) {
                    server.field_3758 = -1L;
                    server.field_3757 = CANT_CONNECT_TEXT;
                }
            });
        }
    }

    protected int method_25329() {
        // Four pixels less than field_19087.
        return this.field_19087 - 4;
    }

    public int method_25322() {
        // Row width follows the screen, not the list: a 400-wide screen gives 240 - 8 = 232.
        return (int) (this.screen.field_22789 * 0.6f) - 8;
    }

    public boolean method_25370() {
        return this.screen.method_25399() == this;
    }

    public void setLastJoined(ServerEntry entry) {
        // The new entry wraps the same class_642 object as the clicked one, so later ping updates
        // show in both rows.
        this.lastJoined = new ServerEntry(this.screen, entry.serverData);
        this.save();
        refreshEntries();
    }

    /**
     * With lastJoined null, the call throws inside the try and is only logged.
     */
    public void save() {
        File file = ModRoot.INSTANCE.configs.configDirectory;

        try {
            // The data is written to a fresh temp file in the same directory first; method_27760
            // then gets the target, the temp file and the _old path.
            File temp = File.createTempFile("last_joined", ".dat", file);
            class_2507.method_10630(this.lastJoined.getServerInfo().method_2992(), temp);
            File old = new File(file, "last_joined.dat_old");
            File current = new File(file, "last_joined.dat");
            class_156.method_27760(current, temp, old);
        } catch (Exception exception) {
            PublicServerList.LOGGER.error("Couldn't save last joined server", exception);
        }
    }

    public void load() {
        File file = ModRoot.INSTANCE.configs.configDirectory;

        try {
            // Any exception while reading or parsing is logged, and lastJoined stays unset.
            class_2487 tag = class_2507.method_10633(new File(file, "last_joined.dat"));
            if (tag != null) {
                class_642 serverInfo = class_642.method_2993(tag);
                // Queued for pinging so the last-played row shows live status as well.
                pingServer(serverInfo);
                this.lastJoined = new ServerEntry(this.screen, serverInfo);
            }
        } catch (Exception exception) {
            LOGGER.error("Couldn't load last joined server", exception);
        }
    }

    public void stopPingingServer() {
        // Interrupts running pings and drops queued ones; any later pingServer call would make
        // submit throw RejectedExecutionException, so this must be the last call.
        serverPingerThreadPool.shutdownNow();
    }

    @Nullable
    @Override
    public class_364 method_25399() {
        // Answers with the value of method_25336.
        return super.method_25336();
    }

    public static abstract class Entry extends class_4280.class_4281<PublicServerSelectionList.Entry> {
    }

    public static class Header extends Entry {
        protected final class_310 minecraft;
        protected final class_2561 display;

        public Header(class_2561 display) {
            this.minecraft = class_310.method_1551();
            this.display = display;
        }

        @Override
        public void method_25343(class_4587 matrix, int index, int top, int left, int width, int innerHeight, int mouseX, int mouseY, boolean hovered, float delta) {
            // Offsets by 4 to center roughly 8-pixel text: with innerHeight 20 the text starts at
            // top + 6.
            int drawY = top + innerHeight / 2 - 4;
            // Centered horizontally: left plus half of the space the text leaves unused.
            this.minecraft.field_1772.method_30883(matrix, display, left + (width - this.minecraft.field_1772.method_27525(display)) / 2, drawY, 0xffffff);
        }

        @Override
        public class_2561 method_37006() {
            return this.display;
        }
    }

    /**
     * Non-static so it can read allServers from the enclosing list.
     */
    public class PingingHeader extends Header {

        public PingingHeader(class_2561 display) {
            super(display);
        }

        @Override
        public void method_25343(class_4587 matrix, int index, int top, int left, int width, int innerHeight, int mouseX, int mouseY, boolean hovered, float delta) {
            super.method_25343(matrix, index, top, left, width, innerHeight, mouseX, mouseY, hovered, delta);

            int drawY = top + innerHeight / 2 - 4;

            // The dots appear only while some server is still waiting for a verdict.
            if (allServers.isEmpty()) {
                return;
            }

            String dots;
            // The clock value divided by 300, modulo 4, gives phases 0 to 3; phases 1 and 3 share
            // the middle pattern, so the capital O moves back and forth.
            switch ((int) (class_156.method_658() / 300L % 4L)) {
                case 1:
                case 3:
                    dots = "o O o";
                    break;
                case 2:
                    dots = "o o O";
                    break;
                default:
                    dots = "O o o";
            }
            // Right-aligned with a 7-pixel margin on the same line as the centered label.
            minecraft.field_1772.method_1729(matrix, dots, left + width - minecraft.field_1772.method_1727(dots) - 7, drawY, 0xffffff);
        }
    }

    public class ServerEntry extends PublicServerSelectionList.Entry {
        private static final int ICON_WIDTH = 32;
        private static final int ICON_HEIGHT = 32;
        private static final int ICON_TEX_WIDTH = 64;
        private static final int ICON_TEX_HEIGHT = 64;
        private static final int ICON_OVERLAY_X_PLAY = 0;
        private static final int ICON_OVERLAY_X_ADD = 32;
        private static final int ICON_OVERLAY_Y_UNSELECTED = 0;
        private static final int ICON_OVERLAY_Y_SELECTED = 32;
        private final PublicServersScreen screen;
        private final class_310 minecraft;
        private final class_642 serverData;
        private final class_2960 iconLocation;
        private byte[] lastIconBytes;
        private class_1043 icon;
        protected long lastClickTime;

        protected ServerEntry(PublicServersScreen screen, class_642 data) {
            this.screen = screen;
            this.serverData = data;
            this.minecraft = class_310.method_1551();
            // The key comes from a SHA-1 of field_3761, so entries rebuilt on each refresh for the
            // same server find the texture already registered.
            this.iconLocation = new class_2960("servers/" + Hashing.sha1().hashUnencodedChars(data.field_3761) + "/icon");
            class_1044 texture = this.minecraft.method_1531().method_34590(this.iconLocation, class_1047.method_4540());
            // The existing texture is reused only when it is not the fallback and is a class_1043,
            // which uploadServerIcon can update in place.
            if (texture != class_1047.method_4540() && texture instanceof class_1043) {
                this.icon = (class_1043) texture;
            }
        }

        public void method_25343(class_4587 matrix, int index, int top, int left, int width, int innerHeight, int mouseX, int mouseY, boolean hovered, float delta) {
            int x = mouseX - left;
            int y = mouseY - top;

            // A field_3756 that differs from the running game's value marks the server as
            // incompatible.
            boolean mismatched = serverData.field_3756 != class_155.method_16673().method_48020();

            this.minecraft.field_1772.method_1729(matrix, this.serverData.field_3752, left + 32 + 3, top + 1, 0xffffff);
            // field_3757 is wrapped to the row width minus the icon, and at most two lines are
            // drawn below the name.
            List<class_5481> list = this.minecraft.field_1772.method_1728(this.serverData.field_3757, width - 32 - 2);

            for (int i = 0; i < Math.min(list.size(), 2); ++i) {
                this.minecraft.field_1772.method_27528(matrix, list.get(i), left + 32 + 3, top + 12 + this.minecraft.field_1772.field_2000 * i, 0x808080);
            }

            // Incompatible servers show a red copy of field_3760 in place of field_3753; the text
            // ends 17 pixels from the right, leaving 15 for the signal bars plus a 2-pixel gap.
            class_2561 statusText = mismatched ? this.serverData.field_3760.method_27661().method_27692(class_124.field_1061) : this.serverData.field_3753;
            int textWidth = this.minecraft.field_1772.method_27525(statusText);
            this.minecraft.field_1772.method_30883(matrix, statusText, left + width - textWidth - 15 - 2, top + 1, 0x808080);

            int signalTexOffset = 0;
            class_2561 tooltip;
            int signal;
            List<class_2561> playerList;
            // A signal of 5 means no usable connection; 0 to 4 grade the ping from best to worst.
            if (mismatched) {
                signal = 5;
                tooltip = INCOMPATIBLE_TOOLTIP;
                playerList = this.serverData.field_3762;
            } else if (this.serverData.field_3754 && this.serverData.field_3758 != -2L) {
                if (this.serverData.field_3758 < 0L) {
                    signal = 5;
                } else if (this.serverData.field_3758 < 150L) {
                    signal = 0;
                } else if (this.serverData.field_3758 < 300L) {
                    signal = 1;
                } else if (this.serverData.field_3758 < 600L) {
                    // Example: field_3758 = 420 fails the 150 and 300 checks and passes this one,
                    // so signal is 2.
                    signal = 2;
                } else if (this.serverData.field_3758 < 1000L) {
                    signal = 3;
                } else {
                    signal = 4;
                }

                if (this.serverData.field_3758 < 0L) {
                    tooltip = NO_CONNECTION_TOOLTIP;
                    playerList = Collections.emptyList();
                } else {
                    tooltip = class_2561.method_43469("multiplayer.status.ping", this.serverData.field_3758);
                    playerList = this.serverData.field_3762;
                }
            } else {
                // animated signal bars while the ping is pending
                signalTexOffset = 1;
                // The AND binds looser than the addition, so (time/100 + index*2) is masked to
                // 0..7; folding values above 4 gives 0,1,2,3,4,3,2,1, and index*2 staggers
                // adjacent rows.
                signal = (int) (class_156.method_658() / 100L + index * 2 & 7L);
                if (signal > 4) {
                    signal = 8 - signal;
                }

                tooltip = PINGING_TOOLTIP;
                playerList = Collections.emptyList();
            }

            RenderSystem.setShader(class_757::method_34542);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.setShaderTexture(0, class_332.field_22737);
            // The sprite is picked by column (signalTexOffset * 10) and row (176 + signal * 8),
            // and each one is 10 by 8.
            class_332.method_25290(matrix, left + width - 15, top, signalTexOffset * 10, 176 + signal * 8, 10, 8, 256, 256);
            byte[] iconBytes = this.serverData.method_49306();
            // Arrays.equals compares contents, so the icon is uploaded only when the bytes change.
            // On failure the bytes are cleared; on the next frame null differs from lastIconBytes,
            // the texture is released, and lastIconBytes becomes null.
            if (!Arrays.equals(iconBytes, this.lastIconBytes)) {
                if (this.uploadServerIcon(iconBytes)) {
                    this.lastIconBytes = iconBytes;
                } else {
                    this.serverData.method_49305(null);
                }
            }

            if (icon == null) {
                this.drawIcon(matrix, top, left, ICON_MISSING);
            } else {
                this.drawIcon(matrix, top, left, this.iconLocation);
            }

            // Hover areas in row coordinates: the signal bars (x from width-15 to width-5) show
            // the status tooltip, and the status text to their left shows the player list.
            if (x >= width - 15 && x <= width - 5 && y >= 0 && y <= 8) {
                screen.setRenderedTooltip(Collections.singletonList(tooltip));
            } else if (x >= width - textWidth - 15 - 2 && x <= width - 15 - 2 && y >= 0 && y <= 8) {
                screen.setRenderedTooltip(playerList);
            }

            // The overlay is drawn when the option flag reached through field_1690 is set or the
            // row is hovered.
            if (this.minecraft.field_1690.method_42446().method_41753() || hovered) {
                RenderSystem.setShaderTexture(0, ICON_OVERLAY_LOCATION);
                class_332.method_25294(matrix, left, top, left + ICON_WIDTH, top + ICON_HEIGHT, -1601138544);
                RenderSystem.setShader(class_757::method_34542);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                if (this.canJoin()) {
                    // The right half of the icon (x 17 to 31) highlights the play sprite, and the
                    // left half (x below 16) highlights the add sprite; both sprites cover the
                    // full 32 by 32 square.
                    if (x > 16 && x < 32) {
                        class_332.method_25290(matrix, left, top, ICON_OVERLAY_X_PLAY, ICON_OVERLAY_Y_SELECTED, ICON_WIDTH, ICON_HEIGHT, ICON_TEX_WIDTH, ICON_TEX_HEIGHT);
                    } else {
                        class_332.method_25290(matrix, left, top, ICON_OVERLAY_X_PLAY, ICON_OVERLAY_Y_UNSELECTED, ICON_WIDTH, ICON_HEIGHT, ICON_TEX_WIDTH, ICON_TEX_HEIGHT);
                    }
                }

                if (x < 16) {
                    class_332.method_25290(matrix, left, top, ICON_OVERLAY_X_ADD, ICON_OVERLAY_Y_SELECTED, ICON_WIDTH, ICON_HEIGHT, ICON_TEX_WIDTH, ICON_TEX_HEIGHT);
                } else {
                    class_332.method_25290(matrix, left, top, ICON_OVERLAY_X_ADD, ICON_OVERLAY_Y_UNSELECTED, ICON_WIDTH, ICON_HEIGHT, ICON_TEX_WIDTH, ICON_TEX_HEIGHT);
                }
            }

        }

        protected void drawIcon(class_4587 matrix, int y, int x, class_2960 location) {
            // Blending is turned on only around this draw so that transparent icon pixels blend,
            // then turned off for the draws that follow.
            RenderSystem.setShaderTexture(0, location);
            RenderSystem.enableBlend();
            class_332.method_25290(matrix, x, y, 0.0F, 0.0F, 32, 32, 32, 32);
            RenderSystem.disableBlend();
        }

        protected boolean canJoin() {
            // Protected, so a subclass can override it to hide the play overlay and block joining
            // from the icon.
            return true;
        }

        private boolean uploadServerIcon(@Nullable byte[] rawImageData) {
            // Null bytes release the registration and close the previous image, which leaves the
            // row showing ICON_MISSING.
            if (rawImageData == null) {
                this.minecraft.method_1531().method_4615(this.iconLocation);
                if (this.icon != null && this.icon.method_4525() != null) {
                    this.icon.method_4525().close();
                }

                this.icon = null;
            } else {
                try {
                    class_1011 image = class_1011.method_49277(rawImageData);
                    try {
                        // Only 64 by 64 images are accepted; a rejected image is closed before the
                        // exception is thrown again.
                        Validate.validState(image.method_4307() == 64, "Must be 64 pixels wide");
                        Validate.validState(image.method_4323() == 64, "Must be 64 pixels high");
                    } catch (IllegalStateException e) {
                        image.close();
                        throw e;
                    }
                    // An existing texture is reused: its image is swapped and method_4524 is
                    // called before it is registered again under the same key.
                    if (this.icon == null) {
                        this.icon = new class_1043(image);
                    } else {
                        this.icon.method_4526(image);
                        this.icon.method_4524();
                    }

                    this.minecraft.method_1531().method_4616(this.iconLocation, this.icon);
                } catch (Throwable throwable) {
                    LOGGER.error("Invalid icon for server {} ({})", this.serverData.field_3752, this.serverData.field_3761, throwable);
                    return false;
                }
            }

            return true;
        }

        public boolean method_25402(double mouseX, double mouseY, int button) {
            // x is measured from the row's left edge, so 0 to 32 is the icon square.
            double x = mouseX - PublicServerSelectionList.this.method_25342();
            if (x <= 32.0D) {
                // A click in the right half of the icon joins at once and consumes the click.
                if (x > 16.0D && canJoin()) {
                    this.screen.setSelected(this);
                    this.screen.joinSelectedServer();
                    return true;
                }
                // A click in the left half adds the server but does not return, so the selection
                // and double-click logic below still run.
                if (x < 16.0D) {
                    this.screen.setSelected(this);
                    this.screen.addSelectedServer();
                }
            }

            this.screen.setSelected(this);
            // A second click within 250 clock units of the last one joins the server. Since
            // lastClickTime is not updated on a join, a third quick click joins again.
            if (class_156.method_658() - this.lastClickTime < 250L) {
                this.screen.joinSelectedServer();
                return true;
            }

            // The time is recorded only for clicks that did not join.
            this.lastClickTime = class_156.method_658();
            return false;
        }

        public class_642 getServerInfo() {
            return this.serverData;
        }

        public class_2561 method_37006() {
            // Narration reads the server's field_3752.
            return class_2561.method_43469("narrator.select", this.serverData.field_3752);
        }
    }
}
