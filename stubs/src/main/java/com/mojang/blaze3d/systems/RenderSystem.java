// Stand-in for Minecraft 1.19.4's RenderSystem (com.mojang.blaze3d.systems.RenderSystem): drawing state calls do nothing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import java.util.function.Supplier;
import net.minecraft.class_2960;
import net.minecraft.class_5944;

public final class RenderSystem {
    /**
     * Minecraft's setShader keeps the supplier's shader for the next draw; here the supplier is
     * never called.
     */
    public static void setShader(Supplier<class_5944> shader) {
    }

    public static void setShaderColor(float r, float g, float b, float a) {
    }

    public static void setShaderTexture(int slot, class_2960 texture) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void enableColorLogicOp() {
    }

    public static void disableColorLogicOp() {
    }

    public static void logicOp(GlStateManager.class_1030 op) {
    }
}
