// Stand-in for Minecraft 1.19.4's DrawableHelper (Yarn: net.minecraft.client.gui.DrawableHelper), for the host example.
// Nothing is drawn except text, which goes through the text renderer so the host records it.
package net.minecraft;

public abstract class class_332 {
    public static final class_2960 field_22737 = new class_2960("textures/gui/icons.png");

    public static void method_25290(class_4587 m, int x, int y, float u, float v, int w, int h, int texW, int texH) {
    }

    public static void method_25291(class_4587 m, int x, int y, int z, float u, float v, int w, int h, int texW, int texH) {
    }

    public static void method_25293(class_4587 m, int x, int y, int w, int h, float u, float v, int rw, int rh, int texW, int texH) {
    }

    public static void method_25294(class_4587 m, int x1, int y1, int x2, int y2, int color) {
    }

    public static void method_49697(class_4587 m, int x, int y, int w, int h, int border, int cornerW, int texW, int texH, int u, int v) {
    }

    public void method_25302(class_4587 m, int x, int y, int u, int v, int w, int h) {
    }

    public static void method_27534(class_4587 m, class_327 renderer, class_2561 text, int centerX, int y, int color) {
        renderer.method_30881(m, text, centerX - renderer.method_27525(text) / 2, y, color);
    }
}
