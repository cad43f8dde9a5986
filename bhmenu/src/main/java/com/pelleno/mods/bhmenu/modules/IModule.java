/*
 * Contract used by Modules and the config screens. Modules calls buildConfigs once with the
 * module's own file, and the screens check hasPackConfigs or hasUserConfigs before calling the
 * matching populate method to add rows.
 */
package com.pelleno.mods.bhmenu.modules;

import com.pelleno.mods.bhmenu.config.Config;
import com.pelleno.mods.bhmenu.screen.config.lists.ModuleConfigList;

import java.util.function.Consumer;

/**
 * A feature of the mod that can be switched off and has its own config file.
 */
public interface IModule {
    String getId();

    boolean isEnabled();

    void buildConfigs(Config config);

    boolean hasPackConfigs();

    void populatePackConfigs(ModuleConfigList moduleConfigList, Consumer<ModuleConfigList.Entry> addEntry);

    boolean hasUserConfigs();

    void populateUserConfigs(ModuleConfigList moduleConfigList, Consumer<ModuleConfigList.Entry> addEntry);
}
