// Stand-in for Minecraft 1.19.4's GuiNavigationPath (Yarn: net.minecraft.client.gui.navigation.GuiNavigationPath), for the host example.
package net.minecraft;

public interface class_8016 {
}
