/*
 * Lists modules in two row kinds. Pack rows carry a checkbox bound to the module's enabled value
 * and a button opening a ModuleConfigScreen filled by populatePackConfigs. User rows carry only a
 * button whose screen is filled by populateUserConfigs. Each button has field_22763 cleared when
 * its module reports no configs of that kind. saveAll calls save on every row, but only pack rows
 * write anything: their checkbox.
 */
package com.pelleno.mods.bhmenu.screen.config.lists;

import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.modules.IModule;
import com.pelleno.mods.bhmenu.screen.config.ModuleConfigScreen;
import com.pelleno.mods.bhmenu.screen.config.components.ConfigButtonComponent;
import com.pelleno.mods.bhmenu.screen.config.components.toggle.TickBoxConfigComponent;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;

public class ModuleSelectionList extends class_4265<ModuleSelectionList.Entry> {

    /**
     * Passed into every entry and on to any ModuleConfigScreen it opens, and also used for the
     * focus check.
     */
    private final class_437 parent;

    public ModuleSelectionList(class_437 parent, class_310 mc, int width, int height, int y0, int y1, int itemHeight) {
        super(mc, width, height, y0, y1, itemHeight);
        this.parent = parent;
    }

    public int addPackEntry(IModule module) {
        return super.method_25321(new PackEntry(this.parent, module));
    }

    public int addUserEntry(IModule module) {
        return super.method_25321(new UserEntry(this.parent, module));
    }

    public void saveAll() {
        for (Entry entry : method_25396()) entry.save();
    }

    @Override
    public boolean method_25370() {
        return this.parent.method_25399() == this;
    }
    @Override
    protected int method_25329() {
        return this.field_19087 - 6;
    }
    @Override
    public int method_25322() {
        // Rows use the width less 40 but never exceed 260: width 400 gives 260 and width 200 gives
        // 160.
        return Math.min(this.field_22742 - 40, 260);
    }

    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }

    public static abstract class Entry extends class_4265.class_4266<Entry> {

        public abstract void save();
    }

    public static class PackEntry extends Entry {

        private final IModule module;
        private final class_2561 title;
        private final ConfigButtonComponent toggle;
        private final class_339 configButton;
        private final List<class_339> children;

        public PackEntry(class_437 parent, IModule module) {
            this.module = module;
            this.title = class_2561.method_43471("screen.config.modules." + module.getId() + ".name");
            // The checkbox is created at 0,0 with a no-op press handler. Its x and y are set on
            // every render, and its value is written out only by save.
            this.toggle = new TickBoxConfigComponent(ModRoot.INSTANCE.modules.getEnabledValue(module.getId()), 0, 0, 20, 20, b -> {});
            // The config screen is built inside the click handler, so each press opens a fresh
            // screen for this module. The button's placement and width are set on every render.
            this.configButton = class_4185.method_46430(this.title, btn -> class_310.method_1551().method_1507(new ModuleConfigScreen(parent, module, module::populatePackConfigs))).method_46432(0).method_46431();

            // Modules without pack configs still get the button, but with field_22763 cleared.
            if (!module.hasPackConfigs()) this.configButton.field_22763 = false;

            this.children = Lists.newArrayList(this.toggle, this.configButton);
        }

        @Override
        public void method_25343(class_4587 matrix, int index, int top, int left, int width, int innerHeight, int mouseX, int mouseY, boolean hovered, float delta) {
            // The 20 px checkbox sits at the left edge and the button starts 30 px in, ending at
            // the row's right edge: left 70, width 260 puts the checkbox at 70 to 90 and the
            // button at 100 to 330.
            this.toggle.method_46421(left);
            this.configButton.method_46421(left + 30);
            this.configButton.method_25358(width - 30);

            // The widgets are repositioned each frame, so y is set to the row top before each
            // draw; scrolling moves them with the row.
            this.children.forEach(c -> {
                c.method_46419(top);
                c.method_25394(matrix, mouseX, mouseY, delta);
            });
        }

        /**
         * Only the checkbox holds a value; the config button just opens a screen.
         */
        @Override
        public void save() {
            this.toggle.save();
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return this.children;
        }

        @Override
        public List<? extends class_364> method_25396() {
            return this.children;
        }
    }

    public static class UserEntry extends Entry {

        private final IModule module;
        private final class_2561 title;
        private final class_339 configButton;
        private final List<class_339> children;

        public UserEntry(class_437 parent, IModule module) {
            this.module = module;
            this.title = class_2561.method_43471("screen.config.modules." + module.getId() + ".name");
            // Same as the pack row, but the screen is filled by populateUserConfigs.
            this.configButton = class_4185.method_46430(this.title, btn -> class_310.method_1551().method_1507(new ModuleConfigScreen(parent, module, module::populateUserConfigs))).method_46432(0).method_46431();

            if (!module.hasUserConfigs()) this.configButton.field_22763 = false;

            this.children = Lists.newArrayList(this.configButton);
        }

        @Override
        public void method_25343(class_4587 matrix, int index, int top, int left, int width, int innerHeight, int mouseX, int mouseY, boolean hovered, float delta) {
            // Uses the same 30 px offset as pack rows even though no checkbox occupies that space.
            this.configButton.method_46421(left + 30);
            this.configButton.method_25358(width - 30);

            this.children.forEach(c -> {
                c.method_46419(top);
                c.method_25394(matrix, mouseX, mouseY, delta);
            });
        }

        /**
         * User rows hold no value of their own in this list, so saving does nothing.
         */
        @Override
        public void save() {}

        @Override
        public List<? extends class_6379> method_37025() {
            return this.children;
        }

        @Override
        public List<? extends class_364> method_25396() {
            return this.children;
        }
    }
}
