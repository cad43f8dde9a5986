/*
 * Config value stored as true or false.
 */
package com.pelleno.mods.bhmenu.config.values;

public class BooleanValue extends ConfigValue<Boolean> {
    public BooleanValue(String key, boolean defaultValue, String[] comments) {
        super(key, defaultValue, comments);
    }

    @Override
    protected Boolean parse(String text) {
        // Boolean.parseBoolean never throws: any text other than true, in any letter case, reads
        // as false, even when the default is true.
        return Boolean.parseBoolean(text.trim());
    }
}
