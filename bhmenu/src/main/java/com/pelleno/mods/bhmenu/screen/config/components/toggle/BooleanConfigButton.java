/*
 * Config button whose press changes its BooleanValue at once, while also flipping a separate
 * toggled flag that isToggled reports.
 */
package com.pelleno.mods.bhmenu.screen.config.components.toggle;

import com.pelleno.mods.bhmenu.config.values.BooleanValue;
import com.pelleno.mods.bhmenu.screen.config.IConfigurable;
import com.pelleno.mods.bhmenu.screen.config.components.ConfigButtonComponent;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

/**
 * A press flips the value at once; save only flags the change, discard puts the start value back.
 */
public class BooleanConfigButton extends ConfigButtonComponent {
    protected final BooleanValue config;
    private final boolean startValue;
    private boolean toggled;

    public BooleanConfigButton(BooleanValue config, int x, int y, int width, int height, boolean toggled, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, width, height, message, onPress);
        this.config = config;
        // Captured once at construction, so save and discard compare against the value the screen
        // opened with.
        this.startValue = config.getValue();
        this.toggled = toggled;
    }

    public boolean isToggled() {
        return toggled;
    }

    @Override
    public void method_25306() {
        toggled = !toggled;
        config.setValue(!config.getValue());
        // The press callback runs after both flips, so it sees the new value.
        super.method_25306();
    }

    @Override
    public void save() {
        // Two presses bring back the start value, and then nothing is flagged.
        if (config.getValue() != startValue) IConfigurable.markChanged();
    }

    @Override
    public void discard() {
        config.setValue(startValue);
    }
}
