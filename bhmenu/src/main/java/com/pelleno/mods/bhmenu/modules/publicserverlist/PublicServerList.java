/*
 * A toggleable module that adds a button to each class_500 screen after that screen initializes;
 * clicking the button opens PublicServerLoadingScreen with the pack id from ModRoot's configs.
 * Three IntValue settings created in buildConfigs give the button's x, y and width. Each one falls
 * back to a layout computed from the screen size while it is left at its default.
 * populatePackConfigs shows the same three values as integer edit boxes. The AFTER_INIT listener
 * reads those fields, so buildConfigs must have run before an enabled module meets a class_500
 * screen.
 */
package com.pelleno.mods.bhmenu.modules.publicserverlist;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.config.Config;
import com.pelleno.mods.bhmenu.config.values.IntValue;
import com.pelleno.mods.bhmenu.modules.BaseModule;
import com.pelleno.mods.bhmenu.modules.publicserverlist.screen.PublicServerLoadingScreen;
import com.pelleno.mods.bhmenu.screen.CustomButton;
import com.pelleno.mods.bhmenu.screen.config.components.text.IntegerConfigEditBox;
import com.pelleno.mods.bhmenu.screen.config.lists.ModuleConfigList;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_500;
import net.minecraft.class_7919;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PublicServerList extends BaseModule {
    private static final class_2960 OPEN_SCREEN_TEX = ModRef.res("textures/publicserverlist/gui/open_screen_button.png");
    private static final class_2561 OPEN_SCREEN_TEXT = class_2561.method_43471("modules.public_server_list.open_screen.text");
    private static final class_2561 OPEN_SCREEN_TOOLTIP = class_2561.method_43471("modules.public_server_list.open_screen.tooltip");
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * These stay null until buildConfigs assigns them; a negative x or y, or a width of 0 or less,
     * keeps the computed position or size.
     */
    public IntValue buttonX;
    public IntValue buttonY;
    public IntValue buttonWidth;

    public PublicServerList() {
        super("public_server_list");
        // The listener is registered once per instance and runs after every screen init, checking
        // isEnabled each time, so toggling the module takes effect at the next init without
        // registering again.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!this.isEnabled()) return;

            if (screen instanceof class_500) {
                // The default x is 160 right of centre, and the default width is capped at 100 but
                // shrinks to leave 4 at the right edge: a 427-wide screen gives x = 213 + 160 =
                // 373 and width = min(100, 427 - 373 - 4) = 50.
                int x = screen.field_22789 / 2 + 160;
                // Any value of 0 or more replaces the default, and the default width below is
                // computed from this x, so a custom x also changes the default width.
                if (buttonX.getValue() > -1) {
                    x = buttonX.getValue();
                }
                int width = Math.min(100, screen.field_22789 - x - 4);
                // A custom width is used as is, without the right-edge limit.
                if (buttonWidth.getValue() > 0) {
                    width = buttonWidth.getValue();
                }
                // The default y sits 54 above the bottom, for example 186 on a 240-high screen.
                int y = screen.field_22790 - 54;
                if (buttonY.getValue() > -1) {
                    y = buttonY.getValue();
                }
                // The pack id is read when the button is clicked, not when it is built, and the
                // current class_500 screen becomes the loading screen's parent.
                CustomButton button = new CustomButton(x, y, width, 20, OPEN_SCREEN_TEXT,
                        btn -> class_310.method_1551().method_1507(new PublicServerLoadingScreen((class_500) screen, ModRoot.INSTANCE.configs.packId.getValue())));
                button.method_47400(class_7919.method_47407(OPEN_SCREEN_TOOLTIP));
                Screens.getButtons(screen).add(button);
            }

        });
    }

    @Override
    public void buildConfigs(Config configBuilder) {
        configBuilder.getComments().append("Server Creator Banner Configs").append("\n");

        // The default of -1 falls on the fallback side of the listener's > -1 check, just as the
        // width default of 0 fails its > 0 check.
        buttonX = configBuilder.defineInt("open_screen_button.x", -1, "The position of the button from the left of the screen.", "Set to -1 to default.");
        buttonY = configBuilder.defineInt("open_screen_button.y", -1, "The position of the button from the top of the screen.", "Set to -1 to default.");
        buttonWidth = configBuilder.defineInt("open_screen_button.width", 0, "The width of the button.", "Set to 0 to default.");
    }

    @Override
    public boolean hasPackConfigs() {
        return true;
    }

    @Override
    public void populatePackConfigs(ModuleConfigList moduleConfigList, Consumer<ModuleConfigList.Entry> addEntry) {
        class_2561 title = class_2561.method_43471("modules.public_server_list.config.button_x");
        // Each entry pairs a value's own comments and a translated title with an
        // IntegerConfigEditBox bound to that value, built at 0,0 with width 0 and height 20;
        // entries are added in x, y, width order.
        addEntry.accept(new ModuleConfigList.Entry(moduleConfigList, buttonX.getComments(), title, new IntegerConfigEditBox(buttonX, class_310.method_1551().field_1772, 0, 0, 0, 20, title)));
        title = class_2561.method_43471("modules.public_server_list.config.button_y");
        addEntry.accept(new ModuleConfigList.Entry(moduleConfigList, buttonY.getComments(), title, new IntegerConfigEditBox(buttonY, class_310.method_1551().field_1772, 0, 0, 0, 20, title)));
        title = class_2561.method_43471("modules.public_server_list.config.button_width");
        addEntry.accept(new ModuleConfigList.Entry(moduleConfigList, buttonWidth.getComments(), title, new IntegerConfigEditBox(buttonWidth, class_310.method_1551().field_1772, 0, 0, 0, 20, title)));
    }
}
