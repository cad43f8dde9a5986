// Stand-in for Minecraft 1.19.4's Keyboard (Yarn: net.minecraft.client.Keyboard), for the host example.
package net.minecraft;

public class class_309 {
    /**
     * This is kept in a field here, while Minecraft uses the system clipboard.
     */
    private String clipboard = "";

    public void method_1455(String text) {
        clipboard = text;
    }

    public String method_1460() {
        return clipboard;
    }
}
