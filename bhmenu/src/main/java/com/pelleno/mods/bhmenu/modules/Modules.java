/*
 * Holds the fixed set of modules and the enabled value of each. The field initialisers create both
 * modules before the constructor body runs. The body then registers one file per module, named by
 * its id, defines enabled first and lets the module add its own keys.
 */
package com.pelleno.mods.bhmenu.modules;

import com.pelleno.mods.bhmenu.config.Config;
import com.pelleno.mods.bhmenu.config.GlobalConfigs;
import com.pelleno.mods.bhmenu.config.values.BooleanValue;
import com.pelleno.mods.bhmenu.modules.publicserverlist.PublicServerList;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.ServerCreatorBanner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates each module once and gives it a config file that starts with its enabled value.
 */
public class Modules {
    public final PublicServerList publicServerList = new PublicServerList();
    public final ServerCreatorBanner serverCreatorBanner = new ServerCreatorBanner();
    private final Map<String, BooleanValue> enabledValues = new HashMap<>();
    private final GlobalConfigs configs;

    public Modules(GlobalConfigs configs) {
        this.configs = configs;
        for (IModule module : getAll()) {
            Config config = configs.newConfig(module.getId() + ".cfg");
            // Defining enabled before buildConfigs runs puts it first in each module's file.
            enabledValues.put(module.getId(), config.defineBoolean("enabled", true, "Whether this module is on."));
            module.buildConfigs(config);
        }
    }

    public List<IModule> getAll() {
        // Returns a new immutable list on each call, always in this order, which is also the order
        // in which the files are registered.
        return List.of(publicServerList, serverCreatorBanner);
    }

    public BooleanValue getEnabledValue(String id) {
        // Gives null for an id that is not in getAll.
        return enabledValues.get(id);
    }

    /**
     * Reads every config file again, so the modules see the stored values.
     */
    public void reload() {
        configs.load();
    }
}
