/*
 * Button subclass that draws its background from the ModRef.CUSTOM_WIDGETS texture and chooses one
 * of three texture rows by its active and hovered state. field_22765 sets the alpha of both the
 * background and the label. The shorter constructor passes class_4185.field_40754 as the last
 * argument.
 */
package com.pelleno.mods.bhmenu.screen;

import com.pelleno.mods.bhmenu.ModRef;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_4587;

public class CustomButton extends class_4185 {
    public CustomButton(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, class_4185.class_7841 onCreateNarrationInput) {
        super(x, y, width, height, message, onPress, onCreateNarrationInput);
    }

    public CustomButton(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        this(x, y, width, height, message, onPress, class_4185.field_40754);
    }

    @Override
    public void method_48579(class_4587 stack, int mouseX, int mouseY, float partialTicks) {
        class_310 minecraft = class_310.method_1551();
        RenderSystem.setShaderTexture(0, ModRef.CUSTOM_WIDGETS);
        // The tint applies field_22765 as alpha to the background and is set back to opaque after
        // the draw, so later rendering is not faded.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, this.field_22765);
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();

        // Source x is 0, and source y comes from getTextureY, which selects the state row.
        method_49697(stack, this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), 20, 4, 200, 20, 0, this.getTextureY());

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Inactive labels use the grey value. The alpha is scaled by 255 (0.5 gives 127.5),
        // converted to an int by method_15386, and shifted into bits 24 to 31 of the colour.
        int textColor = this.field_22763 ? 0xFFFFFF : 0xa0a0a0;
        this.method_48589(stack, minecraft.field_1772, textColor | class_3532.method_15386(this.field_22765 * 255.0F) << 24);
    }

    // Row in the widget texture: 0 = inactive, 1 = normal, 2 = hovered
    private int getTextureY() {
        int row = 1;
        if (!this.field_22763) {
            row = 0;
        } else if (this.method_25367()) {
            row = 2;
        }

        // Rows are 20 high, so the offsets are 0, 20 or 40.
        return 20 * row;
    }
}
