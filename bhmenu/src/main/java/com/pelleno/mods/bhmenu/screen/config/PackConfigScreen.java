/*
 * Shows pack-level settings in two columns. The left column, SPLIT of the screen width, holds text
 * boxes bound to configs.packId and configs.partnerId, a tick box bound to configs.packEditMode,
 * and a close button. The right column holds a ModuleSelectionList with one pack entry per
 * registered module. Each method_25426 call rebuilds every widget, so the fields always point at
 * the current instances. Closing calls save on each widget and the list. If the static hasChanged
 * flag is then set, it saves the global configs once, reloads the modules and clears the flag
 * before returning to the parent.
 */
package com.pelleno.mods.bhmenu.screen.config;

import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.config.GlobalConfigs;
import com.pelleno.mods.bhmenu.modules.IModule;
import com.pelleno.mods.bhmenu.screen.config.components.text.TextConfigEditBox;
import com.pelleno.mods.bhmenu.screen.config.components.toggle.TickBoxConfigComponent;
import com.pelleno.mods.bhmenu.screen.config.lists.ModuleSelectionList;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5244;

public class PackConfigScreen extends class_437 {

    private static final class_2561 MOD_TEXT = class_2561.method_43471("screen.config.mod");
    private static final class_2561 CLOSE_TEXT = class_2561.method_43471("screen.config.close");
    private static final class_2561 FEATURES_TEXT = class_2561.method_43471("screen.config.features");

    private static final class_2561 PACK_ID_TEXT = class_2561.method_43471("config.pack_id");
    private static final class_2561 PARTNER_ID_TEXT = class_2561.method_43471("config.partner_id");
    private static final class_2561 PACK_EDIT_MODE_TEXT = class_2561.method_43471("config.pack_edit_mode");

    /**
     * Reuses the user screen's split. At a width of 400 the left column is (int)(400 * 0.3) = 120
     * px wide.
     */
    public static final float SPLIT = UserConfigScreen.SPLIT;

    private class_437 parent;

    private ModuleSelectionList moduleSelectionList;
    private TextConfigEditBox packIdEditBox;
    private TextConfigEditBox partnerIdEditBox;
    private TickBoxConfigComponent enableConfigScreenTickButton;

    /**
     * Set when the config changed; on close the configs are then
     * saved and the modules reloaded.
     */
    public static boolean hasChanged = false;

    public PackConfigScreen(class_437 parent) {
        super(class_2561.method_43471("screen.config.pack.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int splitWidth = (int) (field_22789 * SPLIT);

        // The list takes the width remaining beyond the split, runs from y 45 to height-8, and is
        // then given splitWidth through method_25333.
        moduleSelectionList = new ModuleSelectionList(this, field_22787, field_22789 - splitWidth, field_22790,
                45, field_22790 - 8, 30);
        for (IModule module : ModRoot.INSTANCE.modules.getAll()) {
            moduleSelectionList.addPackEntry(module);
        }
        moduleSelectionList.method_25333(splitWidth);

        GlobalConfigs configs = ModRoot.INSTANCE.configs;

        int boxWidth = 100;
        // Centres the 100 px box in the left column; with splitWidth 120 it starts at x 10.
        packIdEditBox = new TextConfigEditBox(configs.packId, field_22793, (splitWidth - boxWidth) / 2, 75, boxWidth, 20, class_5244.field_39003);
        method_37063(packIdEditBox);

        partnerIdEditBox = new TextConfigEditBox(configs.partnerId, field_22793, (splitWidth - boxWidth) / 2, 125, boxWidth, 20, class_5244.field_39003);
        method_37063(partnerIdEditBox);
        partnerIdEditBox.setCanLoseFocus(true);

        // The close button fills the left column minus 10 px on each side, capped at 160. With
        // splitWidth 120 it is 100 wide at x 10.
        int buttonWidth = Math.min(splitWidth - 20, 160);
        // splitWidth/2-10 centres the 20 px box. The callback is empty because the value is only
        // written back by save() on close.
        enableConfigScreenTickButton = new TickBoxConfigComponent(configs.packEditMode, splitWidth / 2 - 10, field_22790 - 55, 20, 20, b -> {
        });
        method_37063(enableConfigScreenTickButton);

        class_4185 closeButton = class_4185.method_46430(CLOSE_TEXT, btn -> method_25419())
                .method_46433((splitWidth - buttonWidth) / 2, field_22790 - 28).method_46432(buttonWidth).method_46431();
        method_37063(closeButton);
        method_37063(moduleSelectionList);
    }


    @Override
    public void method_25394(class_4587 matrix, int mouseX, int mouseY, float delta) {
        int splitWidth = (int) (field_22789 * SPLIT);
        method_25420(matrix);
        super.method_25394(matrix, mouseX, mouseY, delta);

        // Each label sits above its widget: the pack id label at 60 over the box at 75, and the
        // partner id label at 110 over the box at 125. The edit-mode label ends 2 px above the
        // tick box at height-55. The features heading is centred on the right column; at width 400
        // with split 120 that is x 260.
        method_27534(matrix, field_22793, MOD_TEXT, field_22789 / 2, 10, 0xFFFFFF);
        method_27534(matrix, field_22793, FEATURES_TEXT, (field_22789 + splitWidth) / 2, 30, 0xFFFFFF);
        method_27534(matrix, field_22793, PACK_ID_TEXT, splitWidth / 2, 60, 0xFFFFFF);
        method_27534(matrix, field_22793, PARTNER_ID_TEXT, splitWidth / 2, 110, 0xFFFFFF);
        // draw label for pack edit mode
        method_27534(matrix, field_22793, PACK_EDIT_MODE_TEXT, splitWidth / 2, field_22790 - 57 - field_22793.field_2000, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // These saves run before the hasChanged check, so a flag set while they run is handled in
        // this same close.
        packIdEditBox.save();
        partnerIdEditBox.save();
        enableConfigScreenTickButton.save();
        moduleSelectionList.saveAll();
        if (hasChanged) {
            ModRoot.INSTANCE.configs.save();
            ModRoot.INSTANCE.modules.reload();
            // The flag is static and shared, so it is cleared to keep a later close without edits
            // from saving and reloading again.
            hasChanged = false;
        }
        this.field_22787.method_1507(parent);
    }
}
