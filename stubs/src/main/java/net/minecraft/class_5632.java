// Stand-in for Minecraft 1.19.4's TooltipData (Yarn: net.minecraft.client.item.TooltipData), for the host example.
package net.minecraft;

public interface class_5632 {
}
