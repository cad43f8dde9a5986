/*
 * Lists every registered module, each as a user entry in a full-width ModuleSelectionList, with a
 * centred close button below it. Closing calls saveAll on the list. If the static hasChanged flag
 * is set, it then saves the global configs, reloads the modules and clears the flag, and finally
 * returns to the parent screen. SPLIT is declared here and read by PackConfigScreen for its column
 * layout.
 */
package com.pelleno.mods.bhmenu.screen.config;

import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.modules.IModule;
import com.pelleno.mods.bhmenu.screen.config.lists.ModuleSelectionList;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class UserConfigScreen extends class_437 {

    private static final class_2561 TITLE_TEXT = class_2561.method_43471("screen.config.user.title");

    private static final class_2561 CLOSE_TEXT = class_2561.method_43471("screen.config.close");
    private static final class_2561 FEATURES_TEXT = class_2561.method_43471("screen.config.features");

    /**
     * Not used in this screen's layout; it is the fraction of width that PackConfigScreen gives
     * its left column.
     */
    public static final float SPLIT = 0.3f;

    private class_437 parent;

    private ModuleSelectionList moduleSelectionList;

    /**
     * Set when the config changed; on close the configs are then
     * saved and the modules reloaded.
     */
    public static boolean hasChanged = false;

    public UserConfigScreen(class_437 parent) {
        super(TITLE_TEXT);
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The list spans y 45 to height-36, leaving the headings at 10 and 30 above it and the
        // close button at height-28 below it.
        moduleSelectionList = new ModuleSelectionList(this, this.field_22787, this.field_22789, this.field_22790, 45, this.field_22790 - 36, 30);
        for (IModule module : ModRoot.INSTANCE.modules.getAll()) {
            moduleSelectionList.addUserEntry(module);
        }
        method_37063(moduleSelectionList);
        class_4185 closeButton = class_4185.method_46430(CLOSE_TEXT, btn -> method_25419())
                .method_46433(field_22789 / 2 - 100, field_22790 - 28).method_46432(200).method_46431();
        method_37063(closeButton);
    }

    @Override
    public void method_25394(class_4587 matrix, int mouseX, int mouseY, float delta) {
        method_25420(matrix);
        super.method_25394(matrix, mouseX, mouseY, delta);

        method_27534(matrix, field_22793, TITLE_TEXT, field_22789 / 2, 10, 0xFFFFFF);
        method_27534(matrix, field_22793, FEATURES_TEXT, field_22789 / 2, 30, 0xFFFFFF);
    }

    @Override
    public void method_25419() {

        // saveAll runs before the flag check, so a change recorded while it runs still triggers
        // the save and reload below.
        moduleSelectionList.saveAll();
        if (hasChanged) {
            ModRoot.INSTANCE.configs.save();
            ModRoot.INSTANCE.modules.reload();
            // The flag is static and shared with later instances, so it is reset here; otherwise
            // the next close would repeat the save and reload even with no edits.
            hasChanged = false;
        }
        this.field_22787.method_1507(parent);
    }
}
