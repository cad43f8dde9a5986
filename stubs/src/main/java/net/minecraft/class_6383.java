// Stand-in for Minecraft 1.19.4's Narratable (Yarn: net.minecraft.client.gui.Narratable), for the host example.
package net.minecraft;

public interface class_6383 {
    void method_37020(class_6382 builder);
}
