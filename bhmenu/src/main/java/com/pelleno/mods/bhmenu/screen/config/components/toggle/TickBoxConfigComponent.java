/*
 * Draws a boolean config value as an unlabelled checkbox. The sprite is picked from a 64x64
 * checkbox texture by hover state and by the config's current value.
 */
package com.pelleno.mods.bhmenu.screen.config.components.toggle;

import com.pelleno.mods.bhmenu.config.values.BooleanValue;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_757;

public class TickBoxConfigComponent extends BooleanConfigButton {

    private static final class_2960 CHECKBOX_TEX = new class_2960("textures/gui/checkbox.png");

    public TickBoxConfigComponent(BooleanValue configValue, int x, int y, int width, int height, class_4185.class_4241 onPress) {
        super(configValue, x, y, width, height, false, class_2561.method_43473(), onPress);
    }

    @Override
    public void method_48579(class_4587 matrix, int mouseX, int mouseY, float delta) {
        // Hovering shifts the sprite 20 px right and a true value shifts it 20 px down, so the
        // four 20x20 cells give unhovered, hovered, unchecked and checked looks.
        int xTex = method_49606() ? 20 : 0;
        int yTex = isToggled() ? 20 : 0;
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, CHECKBOX_TEX);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, this.field_22765);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        // The first blit draws the full widget width from the cell's left edge. The second
        // overwrites the right half with pixels counted back from the cell's right edge, so a
        // wider box still ends with the sprite's right border; at width 20 the second source x is
        // xTex + 10, the same pixels the first pass drew.
        method_25291(matrix, this.method_46426(), this.method_46427(), 0, xTex, yTex, this.field_22758, this.field_22759, 64, 64);
        method_25290(matrix, this.method_46426() + this.field_22758 / 2, this.method_46427(), xTex + 20 - field_22758 / 2, yTex, this.field_22758 / 2, this.field_22759, 64, 64);
    }

    /**
     * Reads the config value on each call, so the drawn tick follows changes made to the value
     * anywhere else.
     */
    @Override
    public boolean isToggled() {
        return config.getValue();
    }
}
