// Stand-in for Minecraft 1.19.4's Selectable (Yarn: net.minecraft.client.gui.Selectable), for the host example.
package net.minecraft;

public interface class_6379 extends class_6383 {
}
