/*
 * Edit box bound to an IntValue. The filter keeps the text parseable while typing, save copies a
 * parsed change to the value and flags it, and discard puts the stored number back.
 */
package com.pelleno.mods.bhmenu.screen.config.components.text;

import com.pelleno.mods.bhmenu.config.values.IntValue;
import com.pelleno.mods.bhmenu.screen.EditBoxComponent;
import com.pelleno.mods.bhmenu.screen.config.IConfigurable;

import net.minecraft.class_2561;
import net.minecraft.class_327;

/**
 * Holds only "", "-" or an int; save leaves the value alone while the text is not an int.
 */
public class IntegerConfigEditBox extends EditBoxComponent implements IConfigurable {
    private final IntValue config;

    public IntegerConfigEditBox(IntValue config, class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(font, x, y, width, height, message);
        this.config = config;
        // Any edit that would lead to other text is refused: typing a after 12 is rejected, and so
        // are spaces and numbers beyond the int range such as 3000000000.
        setFilter(text -> text.isEmpty() || text.equals("-") || parse(text) != null);
        setValue(String.valueOf(config.getValue()));
        // A box built 0 wide scrolls past its text; from the start the text shows once the list sizes it.
        moveCursorToStart();
    }

    private static Integer parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void save() {
        Integer value = parse(getValue());
        // An unchanged number does not flag the screens, so this box alone never causes a write
        // when the screen closes.
        if (value != null && !value.equals(config.getValue())) {
            config.setValue(value);
            IConfigurable.markChanged();
        }
    }

    @Override
    public void discard() {
        setValue(String.valueOf(config.getValue()));
    }
}
