/*
 * Owns the list of every config file. newConfig registers a file under the mod's folder in the
 * config directory, and load and save run over all files in registration order. The constructor
 * defines the mod's own file first; Modules adds the module files later, so load must come after
 * that.
 */
package com.pelleno.mods.bhmenu.config;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.config.values.BooleanValue;
import com.pelleno.mods.bhmenu.config.values.StringValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, in the mod's folder of the config folder, and the list of every config file in it.
 */
public class GlobalConfigs {
    public final File configDirectory = FabricLoader.getInstance().getConfigDir().resolve(ModRef.ID).toFile();
    private final List<Config> files = new ArrayList<>();
    public StringValue packId;
    public StringValue partnerId;
    public BooleanValue packEditMode;

    public GlobalConfigs() {
        Config config = newConfig(ModRef.ID + ".cfg");
        config.getComments().append("Pack settings").append("\n");
        packId = config.defineString("pack_id", "", "The id the hosting API knows this pack by.");
        partnerId = config.defineString("partner_id", "", "The partner id added to order links.");
        // Defaults to true, so on a fresh install Mod Menu opens the pack config screen.
        packEditMode = config.defineBoolean("pack_edit_mode", true, "Shows the pack config screen instead of the user one.");
    }

    public Config newConfig(String fileName) {
        Config config = new Config(new File(configDirectory, fileName));
        files.add(config);
        return config;
    }

    public void load() {
        files.forEach(Config::load);
    }

    public void save() {
        files.forEach(Config::save);
    }
}
