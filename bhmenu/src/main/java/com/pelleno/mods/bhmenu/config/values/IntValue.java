/*
 * Int config value; surrounding spaces are trimmed, so " 12 " reads as 12, and text outside the
 * int range reads as the default.
 */
package com.pelleno.mods.bhmenu.config.values;

public class IntValue extends ConfigValue<Integer> {
    public IntValue(String key, int defaultValue, String[] comments) {
        super(key, defaultValue, comments);
    }

    @Override
    protected Integer parse(String text) {
        return Integer.parseInt(text.trim());
    }
}
