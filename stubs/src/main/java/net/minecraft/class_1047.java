// Stand-in for Minecraft 1.19.4's MissingSprite (Yarn: net.minecraft.client.texture.MissingSprite), for the host example.
package net.minecraft;

public final class class_1047 {
    /**
     * This is a blank 16x16 image here, not Minecraft's checkerboard.
     */
    private static final class_1043 MISSING = new class_1043(16, 16, false);

    public static class_1043 method_4540() {
        return MISSING;
    }
}
