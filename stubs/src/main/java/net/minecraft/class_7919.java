// Stand-in for Minecraft 1.19.4's Tooltip (Yarn: net.minecraft.client.gui.tooltip.Tooltip), for the host example.
package net.minecraft;

public class class_7919 {
    private final class_2561 content;

    /**
     * Drops the narration text, which the game keeps.
     */
    private class_7919(class_2561 content, class_2561 narration) {
        this.content = content;
    }

    public static class_7919 method_47407(class_2561 content) {
        return new class_7919(content, content);
    }
}
