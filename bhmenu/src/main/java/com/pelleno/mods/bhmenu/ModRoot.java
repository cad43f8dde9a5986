/*
 * Client start-up publishes the instance, then builds the configs and the modules that add their
 * files to them, and only then loads the files.
 */
package com.pelleno.mods.bhmenu;

import com.pelleno.mods.bhmenu.config.GlobalConfigs;
import com.pelleno.mods.bhmenu.modules.Modules;

import net.fabricmc.api.ClientModInitializer;

/**
 * The client entrypoint: loads the configs and creates the modules.
 */
public class ModRoot implements ClientModInitializer {
    public static ModRoot INSTANCE;

    public GlobalConfigs configs;
    public Modules modules;

    @Override
    public void onInitializeClient() {
        INSTANCE = this;
        configs = new GlobalConfigs();
        modules = new Modules(configs);
        // Loading comes last because load only reads keys that are already defined, and the module
        // keys are defined by the Modules constructor.
        configs.load();
    }
}
