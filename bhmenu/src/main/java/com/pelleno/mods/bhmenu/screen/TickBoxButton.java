/*
 * Implements a 20x20 checkbox widget that keeps its own on/off flag and draws itself from a 64x64
 * sprite sheet. The column comes from method_49606 and the row from the flag. When method_25306
 * runs, it flips the flag before calling the supplied Runnable, so the callback already sees the
 * new state. The four-argument constructor copies the flag from an existing button, so a
 * replacement widget starts in the same state.
 */
package com.pelleno.mods.bhmenu.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2960;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_757;

public class TickBoxButton extends class_344 {

    private static final class_2960 CHECKBOX_TEX = new class_2960("textures/gui/checkbox.png");

    private boolean isToggled;
    private final Runnable onPressed;

    public TickBoxButton(int x, int y, Runnable onPressed) {
        this(x, y, null, onPressed);
    }

    public TickBoxButton(int x, int y, TickBoxButton button, Runnable onPressed) {
        // The lambda given to super does nothing; the press behaviour comes from the method_25306
        // override instead.
        super(x, y, 20, 20, 0, 0, CHECKBOX_TEX, (b) -> {
        });
        this.onPressed = onPressed;
        if (button != null) {
            isToggled = button.isToggled;
        }
    }

    @Override
    public void method_48579(class_4587 matrix, int mouseX, int mouseY, float delta) {
        // Each sprite is 20 px, so the offsets pick one of four cells; for example, toggled with
        // method_49606 true reads the cell at (20, 20).
        int xTex = method_49606() ? 20 : 0;
        int yTex = isToggled ? 20 : 0;
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, CHECKBOX_TEX);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, field_22765);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        method_25291(matrix, method_46426(), method_46427(), 0, xTex, yTex, field_22758, field_22759, 64, 64);
        // Redraws the right half from the right edge of the 20 px sprite, so a narrower widget
        // still shows the sprite's right border. At width 16 the first call draws columns 0-15 and
        // this one draws 8 px at x+8 from columns 12-19. At width 20 both calls cover the same
        // texels.
        method_25290(matrix, method_46426() + field_22758 / 2, method_46427(), xTex + 20 - field_22758 / 2, yTex,
                field_22758 / 2, field_22759, 64, 64);
    }

    @Override
    public void method_25306() {
        toggle();
        onPressed.run();
    }

    public void toggle() {
        this.isToggled = !this.isToggled;
    }

    public boolean isToggled() {
        return isToggled;
    }

    private static void toggle(class_4185 button) {
        if (button instanceof TickBoxButton tickBoxButton) {
            tickBoxButton.toggle();
        }
    }
}
