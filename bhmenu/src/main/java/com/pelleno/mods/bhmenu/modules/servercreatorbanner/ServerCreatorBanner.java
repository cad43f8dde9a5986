/*
 * Module that swaps out the multiplayer screen. A listener registered once in the constructor
 * replaces every freshly initialised screen of exactly class_500 with a BHMultiplayerScreen while
 * the module is enabled. Its one setting, recommended_jar, holds a jar id that
 * getRecommendedJarData looks up in the API data, and the pack config screen edits it through a
 * text box.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner;

import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.config.Config;
import com.pelleno.mods.bhmenu.config.values.StringValue;
import com.pelleno.mods.bhmenu.modules.BaseModule;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens.BHMultiplayerScreen;
import com.pelleno.mods.bhmenu.screen.config.components.text.TextConfigEditBox;
import com.pelleno.mods.bhmenu.screen.config.lists.ModuleConfigList;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_500;

/**
 * The order-a-server banner: while enabled, the game's multiplayer screen is replaced by one whose list starts with it.
 */
public class ServerCreatorBanner extends BaseModule {
    public StringValue recommendedJar;

    public ServerCreatorBanner() {
        super("server_creator_banner");
        // Only the game's own screen is replaced, so the replacement's init does not replace it again.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // isEnabled is checked on every init, so switching the module off takes effect the
            // next time the screen opens.
            if (this.isEnabled() && screen.getClass() == class_500.class) {
                client.method_1507(new BHMultiplayerScreen(((class_500) screen).field_3049));
            }
        });
    }

    public class_2561 getTitle() {
        return class_2561.method_43471("modules.server_creator_banner.title");
    }

    public class_2561 getDescription() {
        return class_2561.method_43471("modules.server_creator_banner.description");
    }

    /**
     * The jar the pack config names, or null when it names none the API knows.
     */
    public JarGroupData.JarData getRecommendedJarData() {
        // Needs buildConfigs to have run first. Until ApiData has loaded, the map is empty and
        // this returns null.
        return ApiData.AVAILABLE_JARS.get(recommendedJar.getValue());
    }

    @Override
    public void buildConfigs(Config configBuilder) {
        configBuilder.getComments().append("Server Creator Banner Configs").append("\n");
        recommendedJar = configBuilder.defineString("recommended_jar", "", "The id of the server jar this pack runs on, offered first when ordering.", "Leave empty to let the player choose.");
    }

    @Override
    public boolean hasPackConfigs() {
        return true;
    }

    @Override
    public void populatePackConfigs(ModuleConfigList moduleConfigList, Consumer<ModuleConfigList.Entry> addEntry) {
        class_2561 title = class_2561.method_43471("modules.server_creator_banner.config.recommended_jar");
        // The box is built at 0,0 with width 0 and height 20, and the list places and sizes it;
        // the entry's comment lines are the value's own comments.
        addEntry.accept(new ModuleConfigList.Entry(moduleConfigList, recommendedJar.getComments(), title, new TextConfigEditBox(recommendedJar, class_310.method_1551().field_1772, 0, 0, 0, 20, title)));
    }
}
