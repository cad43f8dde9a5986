// Stand-in for Minecraft 1.19.4's GlStateManager (com.mojang.blaze3d.platform.GlStateManager), for the host example.
package com.mojang.blaze3d.platform;

public final class GlStateManager {
    public enum class_1030 {
        field_5110
    }
}
