/*
 * Provides a scrollable list of config rows, each a text label on the left and one widget on the
 * right with optional tooltip lines. A caller fills it through populateModuleConfigList. saveAll
 * and discardAll forward to every row whose widget implements IConfigurable. Rendering draws the
 * rows through the superclass, then shows the hovered row's tooltip.
 */
package com.pelleno.mods.bhmenu.screen.config.lists;

import com.pelleno.mods.bhmenu.screen.config.IConfigurable;
import com.pelleno.mods.bhmenu.screen.config.ModuleConfigScreen;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4265;
import net.minecraft.class_4587;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;

public class ModuleConfigList extends class_4265<ModuleConfigList.Entry> {

    /**
     * Used both for the focus check and to draw tooltips.
     */
    private ModuleConfigScreen screen;

    public ModuleConfigList(ModuleConfigScreen screen, class_310 mc, int width, int height, int y0, int y1, int itemHeight) {
        super(mc, width, height, y0, y1, itemHeight);
        this.screen = screen;
    }

    /**
     * The populator gets this list and a callback that hands an entry to method_25321, so rows are
     * added only through the list's own add method.
     */
    public void populateModuleConfigList(BiConsumer<ModuleConfigList, Consumer<ModuleConfigList.Entry>> populator) {
        populator.accept(this, this::method_25321);
    }

    @Override
    public void method_25394(class_4587 matrix, int mouseX, int mouseY, float delta) {
        super.method_25394(matrix, mouseX, mouseY, delta);

        // Render comment tooltips
        ModuleConfigList.Entry entry = this.method_25308(mouseX, mouseY);
        // The tooltip shows only when the cursor is over the left half, where the labels sit, a
        // row is under it, and that row has comment lines.
        if (mouseX < this.field_22742 / 2 && entry != null && !entry.comments.isEmpty()) {
            screen.method_32634(matrix, entry.comments, Optional.empty(), mouseX, mouseY);
        }
    }

    @Override
    public boolean method_25370() {
        // Reports focus only while the owning screen's focused child is this list.
        return this.screen.method_25399() == this;
    }

    @Override
    public int method_25322() {
        // Rows span the list width less 40, e.g. 340 gives 300.
        return this.field_22742 - 40;
    }

    @Override
    protected int method_25329() {
        return this.field_19087 - 6;
    }

    public void saveAll() {
        // Entries whose widget is not IConfigurable are skipped inside Entry.save.
        for (Entry entry : method_25396()) entry.save();
    }

    public void discardAll() {
        for (Entry entry : method_25396()) entry.discard();
    }

    /**
     * Exposes the superclass's method_25336 result, which may be null.
     */
    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }

    public static class Entry extends class_4265.class_4266<Entry> {

        private final ModuleConfigList parent;
        /**
         * Comment strings become literal text once at construction; an empty array leaves this
         * empty and suppresses the tooltip.
         */
        private final List<class_2561> comments = new ArrayList<>();
        private final class_2561 text;
        private final class_339 configButton;
        /**
         * Holds only the widget, so input and narration reach the widget and never the label.
         */
        private final List<class_339> children;

        public Entry(ModuleConfigList parent, String[] comments, class_2561 text, class_339 button) {
            this.parent = parent;
            for (String comment : comments) this.comments.add(class_2561.method_43470(comment));
            this.text = text;
            this.configButton = button;

            this.children = Lists.newArrayList(this.configButton);
        }

        @Override
        public void method_25343(class_4587 matrix, int index, int top, int left, int width, int innerHeight, int mouseX, int mouseY, boolean hovered, float delta) {
            // The widget sits in the right half, starting 10 px past the middle and ending at the
            // row's right edge; left 20, width 300 gives x 180 and width 140, ending at 320.
            this.configButton.method_46421(left + width / 2 + 10);
            // Centres the widget vertically within the row.
            this.configButton.method_46419(top + (innerHeight - this.configButton.method_25364()) / 2);
            this.configButton.method_25358(width / 2 - 10);
            this.configButton.method_25394(matrix, mouseX, mouseY, delta);

            class_327 font = class_310.method_1551().field_1772;
            // Centred on the font height: innerHeight 24 draws at top + 7.5.
            font.method_30883(matrix, this.text, left, top + (innerHeight - font.field_2000) / 2f, 0xFFFFFF);
        }

        public void save() {
            // Only widgets implementing IConfigurable hold a value to save or discard.
            if (configButton instanceof IConfigurable config) config.save();
        }

        public void discard() {
            if (configButton instanceof IConfigurable config) config.discard();
        }

        @Override
        public List<? extends class_364> method_25396() {
            return this.children;
        }

        @Override
        public List<? extends class_6379> method_37025() {
            return this.children;
        }
    }
}
