// Stand-in for Minecraft 1.19.4's TextFieldWidget (Yarn: net.minecraft.client.gui.widget.TextFieldWidget), for the host example.
// Plain: typing appends, Backspace removes the last character.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 renderer;
    private String text = "";
    private Consumer<String> listener;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        this(renderer, x, y, width, height, null, message);
    }

    public class_342(class_327 renderer, int x, int y, int width, int height, class_342 copyFrom, class_2561 message) {
        super(x, y, width, height, message);
        this.renderer = renderer;
        if (copyFrom != null) method_1852(copyFrom.method_1882());
    }

    /**
     * There is no length limit here, while Minecraft's field cuts the text to its maximum length,
     * 32 characters by default.
     */
    public void method_1852(String text) {
        this.text = text;
        if (listener != null) listener.accept(text);
    }

    public String method_1882() {
        return text;
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    /**
     * This is empty here, while in Minecraft it drives the cursor blink.
     */
    public void method_1865() {
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!method_25370() || !class_155.method_643(chr)) return false;
        method_1852(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!method_25370() || keyCode != 259) return false;
        if (!text.isEmpty()) method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        boolean in = field_22764 && mouseX >= method_46426() && mouseX < method_46426() + field_22758
                && mouseY >= method_46427() && mouseY < method_46427() + field_22759;
        method_25365(in);
        return in;
    }

    @Override
    public void method_48579(class_4587 matrices, int mouseX, int mouseY, float delta) {
        renderer.method_1729(matrices, text, method_46426() + 4, method_46427() + (field_22759 - 8) / 2, 0xE0E0E0);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, class_2561.method_43469("gui.narrate.editBox", method_25369(), text));
    }
}
