// Stand-in for Mod Menu's ModMenuApi (the modmenu entrypoint), for the host example.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
