/*
 * Runs the banner on the multiplayer screen and its multi-step order screen end to end on a
 * HostExample client. Each test gets a fresh stub API server, which the mod finds through the
 * bhmenu.api property. run ticks after every command that is not typing, so that a queued step
 * shows up. waitFor ticks up to 100 times for text that arrives from the API, and setStep jumps
 * straight to a step built from hand-made OrderData. The tests cover the order URL, package
 * presets, plan scrolling, jar filters, back navigation, saved-server reordering, load failure and
 * the disabled module.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner;

import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.BHOrderScreen;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps.ProcessStep;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps.SelectPackageStep;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.steps.SelectPlanTypeStep;
import net.minecraft.class_357;
import net.minecraft.class_437;
import net.minecraft.class_641;
import net.minecraft.class_642;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.host.HostExample;
import stubs.server.StubApiServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

// Window 427 x 240. Multiplayer rows: banner y 36-72, servers at 72, 108, 144 (36 high), row left x 105.
// Order steps: Back (213,205); player slider y 100 (x 153 = 25 players), Next (213,140); jars x 250 from y 84
// (26 high), groups x 60 from y 128, search (50,85), jar Select (290,175); Premium (100,175), Budget (310,175);
// Order (213,155).
class ServerCreatorBannerTest {
    @TempDir
    File gameDir;
    StubApiServer api;
    HostExample host;

    @BeforeEach
    void start() {
        api = StubApiServer.start(0);
        System.setProperty("bhmenu.api", api.baseUrl());
        host = new HostExample(gameDir, false);
    }

    @AfterEach
    void stop() {
        api.stop();
        System.clearProperty("bhmenu.api");
    }

    private String show() {
        return host.command("show");
    }

    /** Runs the commands, ticking once after each click or key so a queued step takes over. */
    private String run(String... commands) {
        for (String c : commands) {
            host.command(c);
            // Typed text needs no tick; a click or key may queue a new step, which only takes over
            // on the next tick.
            if (!c.startsWith("type")) host.command("tick");
        }
        return show();
    }

    private String waitFor(String text) {
        for (int i = 0; i < 100; i++) {
            String s = show();
            if (s.contains(text)) return s;
            host.command("tick");
        }
        return fail("never shown: " + text + "\n" + show());
    }

    private void openPlayerCount() {
        host.command("click 150 50");
        waitFor("How many players");
    }

    private void setStep(ProcessStep step) {
        ((BHOrderScreen) host.client.field_1755).setStep(step);
        host.command("tick");
    }

    @Test
    void bannerClickLeadsToTheOrderUrl() {
        ModRoot.INSTANCE.configs.partnerId.setValue("p7");

        List<String> logged = new ArrayList<>();
        // Captures messages logged to the Util logger, where the URL being opened is reported, so
        // the test can read the final order link.
        AbstractAppender appender = new AbstractAppender("urls", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                logged.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        Logger util = (Logger) LogManager.getLogger("Util");
        // The appender is removed in finally so that it stops collecting even when an assertion
        // fails.
        util.addAppender(appender);
        try {
            openPlayerCount();
            assertTrue(run("click 153 100").contains(" 25\n"));
            run("click 213 140", "click 250 95", "click 290 175");
            String planTypes = show();
            assertTrue(planTypes.contains("Daily backups") && planTypes.contains("Weekly backups"), planTypes);
            assertTrue(run("click 100 175").contains("Premium 4 GB"));
            assertTrue(run("click 213 155").startsWith("BHMultiplayerScreen"));
        } finally {
            util.removeAppender(appender);
        }
        // Exactly one URL is opened, carrying source=mod and the partner id p7 as aid.
        assertEquals(List.of("Opening URL: https://orders.example/modredirect.php?pid=302&configoption[29]=41&source=mod&aid=p7"), logged);
    }

    @Test
    void packagePresetIsTheFirstPlanMeetingTheRam() {
        openPlayerCount();
        // Jar 41 needs 2 GB plus 1 GB per 10 players; premium has 2/4/8 GB, budget 1/3/6 GB.
        String[][] cases = {{"0", "false", "Budget 3 GB"}, {"20", "true", "Premium 4 GB"}, {"60", "true", "Premium 8 GB"},
                {"100", "true", "Premium 2 GB"}};
        // Worked through the rule above: 0 players needs 2 GB, so budget 3 GB; 20 needs 4, so
        // premium 4 GB; 60 needs 8, so premium 8 GB; 100 needs 12, which no premium plan meets, so
        // the preset falls back to the first plan, 2 GB.
        for (String[] c : cases) {
            OrderData data = new OrderData();
            data.playerCount = Integer.parseInt(c[0]);
            data.jar = ApiData.AVAILABLE_JARS.get("41");
            data.isPremium = Boolean.parseBoolean(c[1]);
            setStep(new SelectPackageStep(data));
            assertTrue(show().contains(c[2]), String.join(" ", c));
            // The knob starts where the preset plan is, so one Right step keeps that plan.
            class_437 screen = host.client.field_1755;
            // Focuses the slider (class_357) so that the Right arrow key (262) reaches it.
            screen.method_25395(screen.method_25396().stream().filter(w -> w instanceof class_357).findFirst().orElseThrow());
            assertTrue(run("key 262").contains(c[2]), String.join(" ", c));
        }
    }

    @Test
    void planPanelScrollsToItsLastFeature() {
        openPlayerCount();
        // Adds seven more features, numbered 4 to 10, to the left plan, which gives the ten rows
        // the panel must scroll through.
        for (int i = 4; i <= 10; i++) ApiData.PLANS.getLeft().features.add(Map.of("en_us", "Feature " + i));
        setStep(new SelectPlanTypeStep(new OrderData()));
        // The premium panel spans x 10-203, y 74-160: 10 rows of 20 px need a scroll of 114.
        host.client.field_1755.method_25401(100, 120, -50);
        String shown = show();
        assertTrue(shown.contains("Feature 10"), shown);
    }

    @Test
    void jarFiltersAndBackClearingThemOneAtATime() {
        openPlayerCount();
        String all = run("click 213 140");
        // Next shows the whole jar list in groups such as Paper and Vanilla, with no Featured
        // group.
        assertTrue(all.contains("Paper\n") && all.contains("Vanilla\n") && !all.contains("Featured"), all);
        assertTrue(all.contains("Paper 1.19.4") && all.contains("Purpur 1.19.4"), all);

        // The group at (60,157) narrows the jars to Vanilla, and the search box then narrows them
        // further by version text.
        String vanilla = run("click 60 157");
        assertTrue(vanilla.contains("Vanilla 1.18.2") && vanilla.contains("Vanilla 1.19.4") && !vanilla.contains("Paper 1.19.4"), vanilla);
        String typed = run("click 50 85", "type 1.18");
        assertTrue(typed.contains("Vanilla 1.18.2") && !typed.contains("Vanilla 1.19.4"), typed);

        assertTrue(run("click 213 205").contains("Vanilla 1.19.4"), "back clears the text");
        assertTrue(run("click 213 205").contains("Paper 1.19.4"), "back clears the group");
        assertTrue(run("click 213 205").contains("How many players"), "back leaves");
    }

    @Test
    void stepBackPaths() {
        ServerCreatorBanner banner = ModRoot.INSTANCE.modules.serverCreatorBanner;
        // A jar id known to ApiData makes Next show a "This pack runs on" page; an unknown id
        // (999) gives null and the normal jar list.
        banner.recommendedJar.setValue("41");
        openPlayerCount();
        String recommended = run("click 213 140");
        assertTrue(recommended.contains("This pack runs on:") && recommended.contains("Paper 1.19.4"), recommended);
        assertTrue(run("click 213 205").contains("How many players"));

        banner.recommendedJar.setValue("999");
        assertNull(banner.getRecommendedJarData());
        assertTrue(run("click 213 140").contains("Select a server type"));
        run("click 250 95", "click 290 175", "click 310 175");
        assertTrue(run("click 213 205").contains("Choose a plan type"), "package -> plan type");
        assertTrue(run("click 213 205").contains("Select a server type"), "plan type -> jars");
        // From the jar list, Back returns to the player count step, and a second Back leaves for
        // the multiplayer screen.
        run("click 213 205");
        assertTrue(run("click 213 205").startsWith("BHMultiplayerScreen"), "player count -> multiplayer");
    }

    @Test
    void savedServersReorderByShiftKeysAndLeftEdgeClicks() {
        // The servers are saved before the multiplayer screen opens, so it lists A, B and C below
        // the banner row.
        class_641 servers = new class_641(host.client);
        for (String name : new String[] {"A", "B", "C"}) servers.method_2988(new class_642(name, "127.0.0.1:1", false), false);
        servers.method_2987();
        run("multiplayer");

        // Shift with Up (265) or Down (264) moves the selected row; at either end the move is
        // ignored.
        run("click 200 80", "key 265 shift");
        assertEquals("ABC", order(), "top row can't move up");
        run("key 264 shift");
        assertEquals("BAC", order(), "top row moves down by key");
        run("click 200 150", "key 264 shift");
        assertEquals("BAC", order(), "bottom row can't move down");
        // A click near a row's left edge (x 110, with rows starting at 105) moves that row: the
        // upper half moves it up and the lower half down, and neither moves it past the ends.
        run("click 110 78");
        assertEquals("BAC", order(), "top row's upper half can't move it up");
        run("click 110 150");
        assertEquals("BCA", order(), "bottom row's upper half moves it up");
        run("click 110 170");
        assertEquals("BCA", order(), "bottom row's lower half can't move it down");
        String shown = run("click 110 100");
        assertEquals("CBA", order(), "top row's lower half moves it down");
        assertTrue(shown.matches("(?s)BHMultiplayerScreen\n[^\n]* Order your own server\n.*\n[^\n]* C\n[^\n]* B\n[^\n]* A\n.*"), shown);
    }

    private String order() {
        class_641 saved = new class_641(host.client);
        saved.method_2981();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < saved.method_2984(); i++) s.append(saved.method_2982(i).field_3752);
        return s.toString();
    }

    @Test
    void loadFailureShowsItsTextAndBackReturns() {
        // Stopping the API before the banner click makes loading fail, so the error text shows
        // instead of the player step.
        api.stop();
        host.command("click 150 50");
        waitFor("Failed to load the plans");
        assertTrue(run("click 213 205").startsWith("BHMultiplayerScreen"));
    }

    @Test
    void disabledModuleLeavesTheGameScreen() {
        // With the module switched off, the multiplayer command shows the game's own screen
        // (class_500) without the banner.
        ModRoot.INSTANCE.modules.getEnabledValue("server_creator_banner").setValue(false);
        String screen = run("multiplayer");
        assertTrue(screen.startsWith("class_500") && !screen.contains("Order your own server"), screen);
    }
}
