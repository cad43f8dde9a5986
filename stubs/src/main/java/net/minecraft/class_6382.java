// Stand-in for Minecraft 1.19.4's NarrationMessageBuilder (Yarn: net.minecraft.client.gui.screen.narration.NarrationMessageBuilder), for the host example.
package net.minecraft;

public interface class_6382 {
    void method_37034(class_6381 part, class_2561 text);
}
