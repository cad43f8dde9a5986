// Stand-in for Minecraft 1.19.4's AbstractParentElement (Yarn: net.minecraft.client.gui.AbstractParentElement), for the host example.
package net.minecraft;

public abstract class class_362 extends class_332 implements class_4069 {
    private class_364 focused;

    @Override
    public class_364 method_25399() {
        return focused;
    }

    @Override
    public void method_25395(class_364 element) {
        focused = class_4069.moveFocus(focused, element);
    }
}
