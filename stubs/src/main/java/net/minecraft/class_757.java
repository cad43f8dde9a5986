// Stand-in for Minecraft 1.19.4's GameRenderer (Yarn: net.minecraft.client.render.GameRenderer), for the host example.
package net.minecraft;

public class class_757 {
    private static final class_5944 POSITION_TEX = new class_5944();

    /**
     * Returns one shared empty program, whereas the game returns its loaded shader.
     */
    public static class_5944 method_34542() {
        return POSITION_TEX;
    }
}
