// Stand-in for Minecraft 1.19.4's ScreenTexts (Yarn: net.minecraft.screen.ScreenTexts), for the host example.
package net.minecraft;

public final class class_5244 {
    public static final class_2561 field_24339 = class_2561.method_43471("gui.back");
    public static final class_2561 field_39003 = class_2561.method_43473();

    private class_5244() {
    }
}
