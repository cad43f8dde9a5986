// Stand-in for Minecraft 1.19.4's TexturedButtonWidget (Yarn: net.minecraft.client.gui.widget.TexturedButtonWidget), for the host example.
package net.minecraft;

public class class_344 extends class_4185 {
    public class_344(int x, int y, int width, int height, int u, int v, class_2960 texture, class_4241 onPress) {
        // Drops u, v and texture; the game draws from them.
        super(x, y, width, height, class_5244.field_39003, onPress, field_40754);
    }

    // Only a texture in the game: no text.
    @Override
    public void method_48579(class_4587 matrices, int mouseX, int mouseY, float delta) {
    }
}
