/*
 * Default base for modules: it stores the id and has no configs or screen entries, so a subclass
 * overrides only what it needs.
 */
package com.pelleno.mods.bhmenu.modules;

import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.config.Config;
import com.pelleno.mods.bhmenu.screen.config.lists.ModuleConfigList;

import java.util.function.Consumer;

public abstract class BaseModule implements IModule {
    private final String id;

    public BaseModule(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isEnabled() {
        // Reads the enabled value that Modules defined for this id, so it works only after ModRoot
        // has built Modules; for an id Modules never registered, the lookup gives null and this
        // throws.
        return ModRoot.INSTANCE.modules.getEnabledValue(id).getValue();
    }

    @Override
    public void buildConfigs(Config config) {
    }

    @Override
    public boolean hasPackConfigs() {
        return false;
    }

    @Override
    public void populatePackConfigs(ModuleConfigList moduleConfigList, Consumer<ModuleConfigList.Entry> addEntry) {
    }

    @Override
    public boolean hasUserConfigs() {
        return false;
    }

    @Override
    public void populateUserConfigs(ModuleConfigList moduleConfigList, Consumer<ModuleConfigList.Entry> addEntry) {
    }
}
