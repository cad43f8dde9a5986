/*
 * Integration tests that start the mod in a HostExample rooted at a temporary folder, drive its
 * screens with text commands such as click, type, key, show and config, and check the config files
 * written. Each test starts a fresh host, but the static change flags of the screens carry over
 * between tests.
 */
package com.pelleno.mods.bhmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelleno.mods.bhmenu.modules.IModule;
import com.pelleno.mods.bhmenu.modules.publicserverlist.PublicServerList;
import com.pelleno.mods.bhmenu.screen.config.UserConfigScreen;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import stubs.host.HostExample;

/**
 * The start and the three config screens, driven through the host with its 427 x 240 window.
 */
class BhConfigHostTest {
    @TempDir
    File dir;

    private String file(String name) throws IOException {
        // Reads a written file from the config/bhmenu folder under the temporary root.
        return Files.readString(new File(dir, "config/bhmenu/" + name).toPath());
    }

    private static void run(HostExample host, String... commands) {
        for (String command : commands) host.command(command);
    }

    @Test
    void startWritesDefaultsAndBuildsModules() throws IOException {
        // Start-up alone writes each missing file with its defaults, with a module's own keys
        // after its enabled key.
        new HostExample(dir, false);
        assertTrue(file("bhmenu.cfg").contains("pack_id=\n") && file("bhmenu.cfg").contains("pack_edit_mode=true\n"));
        assertTrue(file("public_server_list.cfg").contains("enabled=true\n"));
        assertTrue(file("public_server_list.cfg").contains("open_screen_button.x=-1\n"));
        assertTrue(file("server_creator_banner.cfg").contains("enabled=true\n"));
        // The order follows Modules.getAll.
        assertEquals(List.of("public_server_list", "server_creator_banner"),
                ModRoot.INSTANCE.modules.getAll().stream().map(IModule::getId).toList());
    }

    @Test
    void packScreenWritesIdsEditModeAndModuleBoxOnClose() throws IOException {
        HostExample host = new HostExample(dir, false);
        // The empty reply to config and the pack screen follow from pack_edit_mode defaulting to
        // true.
        assertTrue(host.command("config").isEmpty() && host.command("show").startsWith("PackConfigScreen"));
        // Pack id box at 14,75, partner id box at 14,125, edit-mode box at 54,185, first module's box at 150,49.
        run(host, "click 20 80", "type mypack", "click 20 130", "type partner7", "click 60 190", "click 155 54",
                "click 20 217");
        // The clicks entered both ids and switched off edit mode and the first module; closing
        // wrote every file and left the banner screen showing.
        assertTrue(host.command("show").startsWith("BHMultiplayerScreen"));
        assertTrue(file("bhmenu.cfg").contains("pack_id=mypack\n") && file("bhmenu.cfg").contains("partner_id=partner7\n"));
        assertTrue(file("bhmenu.cfg").contains("pack_edit_mode=false\n"));
        assertTrue(file("public_server_list.cfg").contains("enabled=false\n"));
        assertTrue(file("server_creator_banner.cfg").contains("enabled=true\n"));
        run(host, "config");
        // With edit mode now false, Mod Menu's factory picks the user screen.
        assertTrue(host.command("show").startsWith("UserConfigScreen"));
    }

    @Test
    void userScreenWritesFilesOnCloseOnlyWhenChanged() throws IOException {
        new File(dir, "config/bhmenu").mkdirs();
        Files.writeString(new File(dir, "config/bhmenu/bhmenu.cfg").toPath(), "pack_edit_mode=false\n");
        // The pack screen clears only its own flag, so an earlier test may have left this one set.
        UserConfigScreen.hasChanged = false;
        HostExample host = new HostExample(dir, false);
        run(host, "config");
        String shown = host.command("show");
        assertTrue(shown.startsWith("UserConfigScreen") && shown.contains("Public Server List"), shown);
        // Close sits at 113,212; no module has user configs, so nothing changed.
        run(host, "click 120 217");
        // The file keeps exactly its one line: load never rewrites an existing file, and nothing
        // flagged a save.
        assertEquals("pack_edit_mode=false\n", file("bhmenu.cfg"));
        run(host, "config");
        // Forcing the flag makes the close save, which rewrites the whole file, filling in
        // defaults for the missing keys, and clears the flag.
        UserConfigScreen.hasChanged = true;
        run(host, "click 120 217");
        assertFalse(UserConfigScreen.hasChanged);
        assertTrue(file("bhmenu.cfg").contains("pack_id=\n") && file("bhmenu.cfg").contains("pack_edit_mode=false\n"));
    }

    @Test
    void moduleScreenSavesButtonXAndWidthKeepsThemOnDiscardAndSkipsNonNumbers() throws IOException {
        HostExample host = new HostExample(dir, false);
        PublicServerList list = ModRoot.INSTANCE.modules.publicServerList;
        // The module button at 180,49 opens its screen: x, y, width boxes at 225,47/77/107; save 108,210, discard 218,210.
        run(host, "config", "click 200 55");
        assertTrue(host.command("show").startsWith("ModuleConfigScreen"));
        run(host, "click 400 57", "key 259", "key 259", "type 10", "click 400 117", "key 259", "type 120", "click 150 215");
        // Save copied both edited numbers to the values straight away; the files are written only
        // later, when the config screen closes.
        assertEquals(10, list.buttonX.getValue());
        assertEquals(120, list.buttonWidth.getValue());
        run(host, "click 200 55", "click 400 57", "key 259", "key 259", "type 50", "click 250 215");
        // Discard dropped the typed 50, so x stays at 10.
        assertEquals(10, list.buttonX.getValue());
        // x cleared then "-abc" typed leaves "-"; y cleared leaves "": neither is saved.
        run(host, "click 200 55", "click 400 57", "key 259", "key 259", "type -abc", "click 400 87", "key 259", "key 259");
        // The filter refused a, b and c, so the x box shows just -.
        assertTrue(host.command("show").contains(" -\n"));
        run(host, "click 150 215");
        assertEquals(10, list.buttonX.getValue());
        // Neither - nor an empty box parses, so save left x at 10 and y at its default of -1.
        assertEquals(-1, list.buttonY.getValue());
        run(host, "click 20 217", "multiplayer");
        // Closing the config screen wrote the module file; the multiplayer command then opens a
        // screen that shows the button.
        assertTrue(file("public_server_list.cfg").contains("open_screen_button.x=10\n"));
        assertTrue(file("public_server_list.cfg").contains("open_screen_button.width=120\n"));
        // The button is now 120 wide at x 10: its text is centred at 70.
        assertTrue(host.command("show").contains("\n  28,192 Public Servers"));
    }
}
