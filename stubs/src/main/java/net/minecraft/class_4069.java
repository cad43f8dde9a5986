// Stand-in for Minecraft 1.19.4's ParentElement (Yarn: net.minecraft.client.gui.ParentElement), for the host example.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    List<? extends class_364> method_25396();

    class_364 method_25399();

    void method_25395(class_364 focused);

    // Unfocuses the old element, focuses the new one and returns it.
    static class_364 moveFocus(class_364 from, class_364 to) {
        if (from != null && from != to) from.method_25365(false);
        if (to != null) to.method_25365(true);
        return to;
    }

    @Override
    default boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : method_25396()) {
            if (child.method_25402(mouseX, mouseY, button)) {
                // The game also starts dragging on a left click; no dragging state here.
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean method_25406(double mouseX, double mouseY, int button) {
        // Goes to the focused child; the game ends dragging and sends the release to the child
        // under the mouse.
        return method_25399() != null && method_25399().method_25406(mouseX, mouseY, button);
    }

    @Override
    default boolean method_25401(double mouseX, double mouseY, double amount) {
        for (class_364 child : method_25396()) {
            if (child.method_25405(mouseX, mouseY)) return child.method_25401(mouseX, mouseY, amount);
        }
        return false;
    }

    @Override
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return method_25399() != null && method_25399().method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    default boolean method_25400(char chr, int modifiers) {
        return method_25399() != null && method_25399().method_25400(chr, modifiers);
    }

    // Losing focus passes down to the focused child.
    @Override
    default void method_25365(boolean focused) {
        if (!focused && method_25399() != null) method_25399().method_25365(false);
    }
}
