// Stand-in for Minecraft 1.19.4's MinecraftClient (Yarn: net.minecraft.client.MinecraftClient), for the host example.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;
    public final int windowWidth = 427, windowHeight = 240;
    public final File field_1697;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_309 field_1774 = new class_309();
    public final class_315 field_1690 = new class_315();
    private final class_1060 textures = new class_1060();
    private final class_1076 language = new class_1076();

    public class_310(File gameDir) {
        field_1697 = gameDir;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * A null screen stays null here, while Minecraft opens the title screen when no world is
     * loaded.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, windowWidth, windowHeight);
    }

    public void tick() {
        if (field_1755 != null) field_1755.method_25393();
    }

    public class_1060 method_1531() {
        return textures;
    }

    public class_1076 method_1526() {
        return language;
    }
}
