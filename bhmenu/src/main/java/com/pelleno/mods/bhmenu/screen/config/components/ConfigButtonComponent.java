/*
 * Base for config buttons: a class_4185 that is also IConfigurable, so a config list can call save
 * and discard on buttons and edit boxes alike.
 */
package com.pelleno.mods.bhmenu.screen.config.components;

import com.pelleno.mods.bhmenu.screen.config.IConfigurable;

import net.minecraft.class_2561;
import net.minecraft.class_4185;

public abstract class ConfigButtonComponent extends class_4185 implements IConfigurable {
    protected ConfigButtonComponent(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, width, height, message, onPress, field_40754);
    }
}
