/*
 * Edits one module's settings in a scrolling ModuleConfigList, filled by a caller-supplied
 * populator, with save and discard buttons beneath it. The list is created and populated only on
 * the first method_25426 call. Later calls reuse it and only resize and re-add it, so unsaved
 * edits in the list persist across re-initialisation. Save calls saveAll and discard calls
 * discardAll on the list, and each then returns to the parent screen through method_25419.
 */
package com.pelleno.mods.bhmenu.screen.config;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.modules.IModule;
import com.pelleno.mods.bhmenu.screen.config.lists.ModuleConfigList;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class ModuleConfigScreen extends class_437 {

    private static final class_2561 SAVE_TEXT = class_2561.method_43471("screen.config.save");
    private static final class_2561 DISCARD_TEXT = class_2561.method_43471("screen.config.discard");

    private class_437 parent;
    private IModule module;
    private ModuleConfigList configList;

    private final BiConsumer<ModuleConfigList, Consumer<ModuleConfigList.Entry>> configPopulator;

    public ModuleConfigScreen(class_437 parent, IModule module, BiConsumer<ModuleConfigList, Consumer<ModuleConfigList.Entry>> configPopulator) {
        // The title key is built from the module id; an id of "foo" gives
        // "screen.config.modules.foo.name".
        super(class_2561.method_43471("screen.config.modules." + module.getId() + ".name"));
        this.parent = parent;
        this.module = module;
        this.configPopulator = configPopulator;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        if (configList == null) {
            // The list leaves 40 px free at the top and bottom; the bottom strip holds the button
            // row at height-30.
            configList = new ModuleConfigList(this, field_22787, field_22789, field_22790, 40, field_22790 - 40,
                    30);
            configList.populateModuleConfigList(configPopulator);
        }
        configList.method_25323(field_22789, field_22790, 40, field_22790 - 40);
        method_37063(this.configList);
        // Both 100 px buttons sit around the centre with a 10 px gap. At width 400, save spans
        // 95-195 and discard spans 205-305.
        class_4185 saveButton = class_4185.method_46430(SAVE_TEXT, this::saveAndExit)
                .method_46433(field_22789 / 2 - 105, field_22790 - 30)
                .method_46432(100)
                .method_46431();
        class_4185 discardButton = class_4185.method_46430(DISCARD_TEXT, this::discardAndExit)
                .method_46433(field_22789 / 2 + 5, field_22790 - 30)
                .method_46432(100)
                .method_46431();
        method_37063(saveButton);
        method_37063(discardButton);
    }

    @Override
    public void method_25394(class_4587 matrix, int mouseX, int mouseY, float delta) {
        // The background is drawn first so the widgets drawn by super appear on top of it.
        method_25420(matrix);
        super.method_25394(matrix, mouseX, mouseY, delta);
    }

    private void saveAndExit(class_4185 btn) {
        ModRef.LOGGER.info("Saving config changes");
        configList.saveAll();
        method_25419();
    }

    private void discardAndExit(class_4185 btn) {
        configList.discardAll();
        ModRef.LOGGER.info("Discarding config changes");
        method_25419();
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
