/*
 * Tests the public server list end to end: a stub API server supplies the listed servers and a
 * stub game server answers pings. A HostExample client in a temporary game directory is driven by
 * text commands, and its show output gives each drawn text with its x,y position. The API address
 * reaches the mod through the bhmenu.api property, which is set once for the class. Later tests
 * build PublicServerSelectionList directly to check filtering, sorting and the saved last-joined
 * server.
 */
package com.pelleno.mods.bhmenu.modules.publicserverlist.screen;

import static org.junit.jupiter.api.Assertions.*;

import com.pelleno.mods.bhmenu.ModRoot;

import java.io.File;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_500;
import net.minecraft.class_642;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.host.HostExample;
import stubs.server.StubApiServer;
import stubs.server.StubGameServer;

class PublicServersScreenTest {
    static StubApiServer api;
    static StubGameServer games;
    @TempDir
    File dir;
    HostExample host;

    @BeforeAll
    static void startServers() {
        api = StubApiServer.start(0);
        games = StubGameServer.start();
        System.setProperty("bhmenu.api", api.baseUrl());
    }

    @AfterAll
    static void stopServers() {
        api.stop();
        games.stop();
        System.clearProperty("bhmenu.api");
    }

    @BeforeEach
    void startHost() {
        host = new HostExample(dir, false);
    }

    // Clicks the multiplayer screen's button (x 373, y 186) with the pack id set, then waits.
    private String open(String packId, int ticks) {
        ModRoot.INSTANCE.configs.packId.setValue(packId);
        host.command("click 380 190");
        host.command("tick " + ticks);
        return host.command("show");
    }

    private String run(String... commands) {
        String out = "";
        for (String c : commands) out = host.command(c);
        return out;
    }

    @Test
    void listsFiltersSortsJoinsAndAddsPublicServers() {
        String shown = open("demo-pack", 30);
        assertTrue(shown.startsWith("PublicServersScreen"), shown);
        assertTrue(shown.contains("126,73 Demo Survival\n  126,84 Demo Survival - welcome!\n  298,73 2/20"), shown);
        // A click on the ping column must show a tooltip with a millisecond figure, whatever the
        // measured value.
        assertTrue(run("click 328 75", "show").matches("(?s).*\n  340,63 \\d+ ms.*"), "ping tooltip");

        // With "off" typed in the search field, no Demo entry may be listed, not even the one on a
        // closed port.
        shown = run("click 100 16", "type off", "show");
        assertFalse(shown.contains("Demo"), "the closed port is left out: " + shown);
        // Three backspaces (key 259) clear "off"; "SKY" then matches Skyblock, so the name match
        // ignores case.
        shown = run("key 259", "key 259", "key 259", "type SKY", "show");
        assertTrue(shown.contains("126,73 Demo Skyblock") && !shown.contains("Demo Survival"), shown);

        // The button at x 300 sorts by player count; rows are 36 px apart, starting at y 73.
        shown = run("key 259", "key 259", "key 259", "click 300 16", "show");
        assertTrue(shown.contains("126,73 Demo Modern") && shown.contains("126,109 Demo Skyblock")
                && shown.contains("126,145 Demo Survival"), "most players first: " + shown);

        // Selecting the first row and pressing join opens the connect screen (class_412) at that
        // server's address.
        shown = run("click 200 80", "click 130 198", "show");
        assertTrue(shown.startsWith("class_412") && shown.contains("127.0.0.1:25706"), shown);

        run("multiplayer");
        shown = open("demo-pack", 30);
        // Reopening after a join shows a Last played header above the joined server.
        assertTrue(shown.contains("182,48 Last played\n  126,73 Demo Modern"), shown);
        shown = run("click 200 150", "click 200 150", "show");
        assertTrue(shown.startsWith("class_412") && shown.contains("127.0.0.1:25701"), "double click: " + shown);

        run("multiplayer");
        open("demo-pack", 30);
        assertFalse(run("click 240 222", "show").contains("Demo Survival"));
        open("demo-pack", 30);
        shown = run("click 200 150", "click 280 198", "click 240 222", "show");
        assertTrue(host.client.field_1755 instanceof class_500 && shown.contains("Demo Survival"), "added: " + shown);
    }

    @Test
    void loadingScreenShowsWhyNothingLoaded() {
        assertTrue(open("", 10).contains("Empty pack id provided."));
        run("click 213 210");
        assertTrue(host.client.field_1755 instanceof class_500, "Back");
        assertTrue(open("nobody-pack", 10).contains("No servers available."));
    }

    private static class_642 server(String name, long ping, List<class_2561> players) {
        class_642 server = new class_642(name, "127.0.0.1:1", false);
        // Pings of -1 and -2 mark Down and Pending, which the list leaves out; the size of
        // field_3762 is the player count, and Alpha has none.
        server.field_3758 = ping;
        server.field_3762 = players;
        return server;
    }

    private static List<String> names(PublicServerSelectionList list) {
        list.filterEntries();
        return list.filteredEntries.stream().map(e -> e.getServerInfo().field_3752).toList();
    }

    @Test
    void listShowsAnsweredServersFilteredAndSorted() {
        PublicServerSelectionList list = new PublicServerSelectionList(new PublicServersScreen(null, List.of()), host.client, 427, 240, 32, 176, 36);
        List<class_2561> three = Collections.nCopies(3, class_2561.method_43470("p"));
        list.pingedServers.addAll(List.of(server("Alpha", 10, null), server("beta", 30, three), server("Gamma", 20, three),
                server("Delta", 20, Collections.nCopies(5, class_2561.method_43470("p"))), server("Down", -1, three), server("Pending", -2, three)));
        // With no sort flag the answered servers keep insertion order.
        assertEquals(List.of("Alpha", "beta", "Gamma", "Delta"), names(list));
        list.filterPlayerCount = true;
        // Most players come first: Delta's 5, then the 3s in insertion order, then Alpha with no
        // list.
        assertEquals(List.of("Delta", "beta", "Gamma", "Alpha"), names(list));
        list.filterPing = true;
        // With both flags set, ping decides first (10, 20, 20, 30), and the 20 ms tie goes to
        // Delta's 5 players over Gamma's 3.
        assertEquals(List.of("Alpha", "Delta", "Gamma", "beta"), names(list));
        list.filterPlayerCount = false;
        // Ping alone keeps the 20 ms tie in insertion order.
        assertEquals(List.of("Alpha", "Gamma", "Delta", "beta"), names(list));
        list.filterName = "MA";
        // "MA" matches only Gamma, so the name filter ignores case.
        assertEquals(List.of("Gamma"), names(list));
        list.stopPingingServer();
    }

    @Test
    void lastJoinedServerIsSavedAndLoaded() {
        PublicServersScreen screen = new PublicServersScreen(null, List.of());
        PublicServerSelectionList list = new PublicServerSelectionList(screen, host.client, 427, 240, 32, 176, 36);
        assertNull(list.lastJoined);
        // setLastJoined stores the entry so that a newly built list reads it back.
        list.setLastJoined(list.new ServerEntry(screen, new class_642("Saved", "127.0.0.1:25704", false)));
        PublicServerSelectionList again = new PublicServerSelectionList(screen, host.client, 427, 240, 32, 176, 36);
        class_642 loaded = again.lastJoined.getServerInfo();
        assertEquals("Saved 127.0.0.1:25704", loaded.field_3752 + " " + loaded.field_3761);
        list.stopPingingServer();
        again.stopPingingServer();
    }
}
