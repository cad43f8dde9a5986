// Stand-in for Minecraft 1.19.4's GuiNavigation (Yarn: net.minecraft.client.gui.navigation.GuiNavigation), for the host example.
package net.minecraft;

public interface class_8023 {
}
