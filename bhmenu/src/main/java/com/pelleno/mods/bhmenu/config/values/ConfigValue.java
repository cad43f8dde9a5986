/*
 * Base class for typed values: each subclass supplies parse, and read turns the text of a stored
 * line into the current value.
 */
package com.pelleno.mods.bhmenu.config.values;

/**
 * One key of a config file: its default, its current value and the comment lines written above it.
 */
public abstract class ConfigValue<T> {
    private final String key;
    private final String[] comments;
    private final T defaultValue;
    private T value;

    protected ConfigValue(String key, T defaultValue, String[] comments) {
        this.key = key;
        this.defaultValue = defaultValue;
        // Starts at the default until load or setValue changes it.
        this.value = defaultValue;
        this.comments = comments;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String[] getComments() {
        return comments;
    }

    /**
     * Sets the value from its stored text; text that does not parse gives the default.
     */
    public void read(String text) {
        try {
            value = parse(text);
        } catch (IllegalArgumentException e) {
            value = defaultValue;
        }
    }

    protected abstract T parse(String text);
}
