/*
 * Hands Mod Menu a factory for this mod's config button; the factory reads pack_edit_mode each
 * time it runs, so the screen chosen always follows the current setting.
 */
package com.pelleno.mods.bhmenu;

import com.pelleno.mods.bhmenu.screen.config.PackConfigScreen;
import com.pelleno.mods.bhmenu.screen.config.UserConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu's config button opens the pack screen while pack edit mode is on, else the user screen.
 */
public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> ModRoot.INSTANCE.configs.packEditMode.getValue() ? new PackConfigScreen(parent) : new UserConfigScreen(parent);
    }
}
