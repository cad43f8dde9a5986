/*
 * Edit box bound to a StringValue: it starts with the stored text, save copies changed text to the
 * value and sets the change flags, and discard restores the stored text.
 */
package com.pelleno.mods.bhmenu.screen.config.components.text;

import com.pelleno.mods.bhmenu.config.values.StringValue;
import com.pelleno.mods.bhmenu.screen.EditBoxComponent;
import com.pelleno.mods.bhmenu.screen.config.IConfigurable;

import net.minecraft.class_2561;
import net.minecraft.class_327;

public class TextConfigEditBox extends EditBoxComponent implements IConfigurable {
    private final StringValue config;

    public TextConfigEditBox(StringValue config, class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(font, x, y, width, height, message);
        this.config = config;
        setValue(config.getValue());
        // A box built 0 wide scrolls past its text; from the start the text shows once the list sizes it.
        moveCursorToStart();
    }

    @Override
    public void save() {
        // Equal text leaves the flags alone, so an untouched box causes no write when the screen
        // closes.
        if (!getValue().equals(config.getValue())) {
            config.setValue(getValue());
            IConfigurable.markChanged();
        }
    }

    @Override
    public void discard() {
        setValue(config.getValue());
    }
}
