/*
 * Drives three config widgets (a boolean toggle button, a text box and an integer box) through
 * edit, save and discard. It checks that save raises the shared hasChanged flags of both config
 * screens only when the stored value really differs, and that discard puts the widget back to the
 * stored value. The two flags are static and shared across tests, so they are reset before and
 * after each test, and flagged() also checks that they always move together.
 */
package com.pelleno.mods.bhmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelleno.mods.bhmenu.config.values.BooleanValue;
import com.pelleno.mods.bhmenu.config.values.IntValue;
import com.pelleno.mods.bhmenu.config.values.StringValue;
import com.pelleno.mods.bhmenu.screen.config.PackConfigScreen;
import com.pelleno.mods.bhmenu.screen.config.UserConfigScreen;
import com.pelleno.mods.bhmenu.screen.config.components.text.IntegerConfigEditBox;
import com.pelleno.mods.bhmenu.screen.config.components.text.TextConfigEditBox;
import com.pelleno.mods.bhmenu.screen.config.components.toggle.BooleanConfigButton;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_2561;
import net.minecraft.class_327;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BhConfigWidgetsTest {
    private static final String[] NO_COMMENTS = {};

    @BeforeEach
    @AfterEach
    void clearFlags() {
        // Both flags are static, so a value left true by one test would make the next test's first
        // assertFalse fail.
        PackConfigScreen.hasChanged = UserConfigScreen.hasChanged = false;
    }

    private static boolean flagged() {
        assertEquals(PackConfigScreen.hasChanged, UserConfigScreen.hasChanged);
        return PackConfigScreen.hasChanged;
    }

    @Test
    void booleanButtonFlipsValueFlagsOnlyARealChangeAndDiscardRestores() {
        BooleanValue value = new BooleanValue("k", true, NO_COMMENTS);
        AtomicInteger presses = new AtomicInteger();
        BooleanConfigButton button = new BooleanConfigButton(value, 0, 0, 20, 20, false, class_2561.method_43473(), b -> presses.incrementAndGet());
        // Two presses bring the value back to true, so the save that follows finds nothing
        // changed.
        button.method_25306();
        button.method_25306();
        button.save();
        assertFalse(flagged());
        button.method_25306();
        // After three presses from true the value is false and isToggled reports true; each press
        // ran the callback once.
        assertFalse(value.getValue());
        assertTrue(button.isToggled());
        assertEquals(3, presses.get());
        button.save();
        assertTrue(flagged());
        button.discard();
        assertTrue(value.getValue());
    }

    @Test
    void textBoxSavesOnlyAChangeAndDiscardRestoresTheBox() {
        StringValue value = new StringValue("k", "a", NO_COMMENTS);
        TextConfigEditBox box = new TextConfigEditBox(value, new class_327(), 0, 0, 100, 20, class_2561.method_43473());
        box.save();
        assertFalse(flagged());
        box.setValue("b");
        box.discard();
        assertEquals("a", box.getValue());
        box.setValue("b");
        box.save();
        assertEquals("b", value.getValue());
        assertTrue(flagged());
    }

    @Test
    void integerBoxTakesOnlyIntsSavesOnlyAChangeAndDiscardRestoresTheBox() {
        IntValue value = new IntValue("k", 5, NO_COMMENTS);
        IntegerConfigEditBox box = new IntegerConfigEditBox(value, new class_327(), 0, 0, 100, 20, class_2561.method_43473());
        // Setting "5x" still leaves "5" in the box, so text that is not an integer is not taken.
        box.setValue("5x");
        assertEquals("5", box.getValue());
        box.save();
        assertFalse(flagged());
        box.setValue("-7");
        box.discard();
        assertEquals("5", box.getValue());
        box.setValue("-7");
        box.save();
        assertEquals(-7, value.getValue());
        assertTrue(flagged());
    }
}
