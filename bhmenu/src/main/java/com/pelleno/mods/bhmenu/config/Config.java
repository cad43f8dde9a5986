/*
 * Keeps an ordered list of typed values for one file. The define methods add a value and return it
 * for the caller to keep, load reads matching keys back into those values, and save rewrites the
 * whole file from the header and the values in definition order. Values must be defined before
 * load is called, because lines whose key is not yet defined are skipped.
 */
package com.pelleno.mods.bhmenu.config;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.config.values.BooleanValue;
import com.pelleno.mods.bhmenu.config.values.ConfigValue;
import com.pelleno.mods.bhmenu.config.values.IntValue;
import com.pelleno.mods.bhmenu.config.values.StringValue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * One config file of "key=value" lines, each value preceded by its comment lines and the file by its header.
 */
public class Config {
    private final File file;
    /**
     * Header text; each of its lines is written as one comment line.
     */
    private final StringBuilder comments = new StringBuilder();
    private final List<ConfigValue<?>> values = new ArrayList<>();

    public Config(File file) {
        this.file = file;
    }

    public StringBuilder getComments() {
        return comments;
    }

    public IntValue defineInt(String key, int defaultValue, String... comments) {
        return define(new IntValue(key, defaultValue, comments));
    }

    public BooleanValue defineBoolean(String key, boolean defaultValue, String... comments) {
        return define(new BooleanValue(key, defaultValue, comments));
    }

    public StringValue defineString(String key, String defaultValue, String... comments) {
        return define(new StringValue(key, defaultValue, comments));
    }

    private <V extends ConfigValue<?>> V define(V value) {
        values.add(value);
        return value;
    }

    /**
     * Reads every defined value from the file; a key missing from the file keeps its value. Without a file the
     * current values are written out.
     */
    public void load() {
        // A missing file is created from the current values, which at start are the defaults. An
        // existing file is never rewritten here, so keys absent from it stay absent until save.
        if (!file.exists()) {
            save();
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int split = line.indexOf('=');
                // Comment lines and lines without '=' are skipped. The key is trimmed but the
                // value keeps its spacing, so pack_id= a gives the StringValue " a".
                if (line.startsWith("#") || split < 0) continue;
                String key = line.substring(0, split).trim();
                // Unknown keys are ignored; a key that appears twice ends with its last value.
                values.stream().filter(v -> v.getKey().equals(key)).forEach(v -> v.read(line.substring(split + 1)));
            }
        } catch (IOException e) {
            ModRef.LOGGER.error("Could not read config " + file, e);
        }
    }

    public void save() {
        StringBuilder out = new StringBuilder();
        // Each header line becomes a # line; every value then follows a blank line and its own #
        // comment lines.
        comments.toString().lines().forEach(line -> out.append("# ").append(line).append('\n'));
        for (ConfigValue<?> value : values) {
            out.append('\n');
            for (String comment : value.getComments()) out.append("# ").append(comment).append('\n');
            out.append(value.getKey()).append('=').append(value.getValue()).append('\n');
        }
        try {
            // Creates the mod's folder on the first save; a failed write is only logged.
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            ModRef.LOGGER.error("Could not write config " + file, e);
        }
    }
}
