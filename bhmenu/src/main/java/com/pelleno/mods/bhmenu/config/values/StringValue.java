/*
 * Text config value kept exactly as written after the '=', spaces included; parse never fails.
 */
package com.pelleno.mods.bhmenu.config.values;

public class StringValue extends ConfigValue<String> {
    public StringValue(String key, String defaultValue, String[] comments) {
        super(key, defaultValue, comments);
    }

    @Override
    protected String parse(String text) {
        return text;
    }
}
