// Stand-in for Minecraft 1.19.4's NarrationPart (Yarn: net.minecraft.client.gui.screen.narration.NarrationPart), for the host example.
package net.minecraft;

public enum class_6381 {
    field_33788
}
