// Stand-in for Minecraft 1.19.4's PressableWidget (Yarn: net.minecraft.client.gui.widget.PressableWidget), for the host example.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Presses without the click sound the game plays.
        if (!field_22763 || !field_22764 || !method_25370() || keyCode != 257 && keyCode != 32 && keyCode != 335) return false;
        method_25306();
        return true;
    }

    @Override
    public void method_48579(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // Draws only the label; the game first draws the button's background texture.
        method_48589(matrices, class_310.method_1551().field_1772, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    public void method_48589(class_4587 matrices, class_327 renderer, int color) {
        method_27534(matrices, renderer, method_25369(), method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, color);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, method_25369());
    }
}
