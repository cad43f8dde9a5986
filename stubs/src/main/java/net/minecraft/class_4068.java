// Stand-in for Minecraft 1.19.4's Drawable (Yarn: net.minecraft.client.gui.Drawable), for the host example.
package net.minecraft;

public interface class_4068 {
    void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta);
}
