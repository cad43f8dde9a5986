// Stand-in for Minecraft 1.19.4's ClickableWidget (Yarn: net.minecraft.client.gui.widget.ClickableWidget), for the host example.
package net.minecraft;

public abstract class class_339 extends class_332 implements class_4068, class_364, class_8021, class_6379 {
    protected int field_22758, field_22759;
    public boolean field_22763 = true, field_22764 = true;
    protected float field_22765 = 1.0F;
    private int x, y;
    private class_2561 message;
    private boolean focused, hovered;
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        field_22758 = width;
        field_22759 = height;
        this.message = message;
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        hovered = inside(mouseX, mouseY);
        method_48579(matrices, mouseX, mouseY, delta);
    }

    public void method_48579(class_4587 matrices, int mouseX, int mouseY, float delta) {
        class_327 tr = class_310.method_1551().field_1772;
        method_27534(matrices, tr, message, x + field_22758 / 2, y + (field_22759 - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    private boolean inside(double mx, double my) {
        return mx >= x && my >= y && mx < x + field_22758 && my < y + field_22759;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764 && inside(mouseX, mouseY);
    }

    /**
     * Plays no sound here, while Minecraft's widget plays the click sound before onClick.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_22763 && field_22764 && button == 0 && inside(mouseX, mouseY)) {
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    public boolean method_49606() {
        return hovered;
    }

    public boolean method_25367() {
        return hovered || focused;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * This is only stored and never shown here, while Minecraft displays the tooltip on hover.
     */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public void method_25358(int width) {
        field_22758 = width;
    }

    @Override
    public int method_25368() {
        return field_22758;
    }

    @Override
    public int method_25364() {
        return field_22759;
    }

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    @Override
    public void method_46421(int x) {
        this.x = x;
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public void method_37020(class_6382 builder) {
        method_47399(builder);
    }

    protected abstract void method_47399(class_6382 builder);
}
