// Stand-in for Minecraft 1.19.4's SliderWidget (Yarn: net.minecraft.client.gui.widget.SliderWidget), for the host example.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    private void setValue(double value) {
        double old = field_22753;
        field_22753 = Math.max(0, Math.min(1, value));
        if (old != field_22753) {
            method_25344();
            method_25346();
        }
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        setValue((mouseX - (method_46426() + 4)) / (field_22758 - 8));
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!method_25370() || keyCode != 263 && keyCode != 262) return false;
        setValue(field_22753 + (keyCode == 263 ? -1.0 : 1.0) / (field_22758 - 8));
        return true;
    }

    @Override
    protected void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, method_25369());
    }
}
