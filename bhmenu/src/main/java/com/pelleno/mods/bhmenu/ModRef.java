/*
 * Holds the mod id, its logger, and helpers that build class_2960 values under that id and
 * class_2561 text for an id.
 */
package com.pelleno.mods.bhmenu;

import net.minecraft.class_1074;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModRef {
    public static final String ID = "bhmenu";
    public static final Logger LOGGER = LogManager.getLogger(ID);

    public static class_2960 res(String name) {
        return new class_2960(ID, name);
    }

    public static final class_2960 CUSTOM_WIDGETS = res("textures/gui/custom_widgets.png");

    public static class_2561 getTranslatableOrElse(String id, String fallback) {
        // If method_4663 rejects id, only fallback reaches method_43470; otherwise both go to
        // method_43469.
        if (class_1074.method_4663(id)) {
            return class_2561.method_43469(id, fallback);
        }
        return class_2561.method_43470(fallback);
    }
}
