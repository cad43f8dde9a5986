// Stand-in for Fabric API's Screens (net.fabricmc.fabric.api.client.screen.v1.Screens), for the host example.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;
import net.minecraft.class_339;
import net.minecraft.class_437;

public final class Screens {
    private Screens() {
    }

    // A live list: add() puts the button on the screen as a drawable child.
    public static List<class_339> getButtons(class_437 screen) {
        return screen.fabricButtons();
    }
}
