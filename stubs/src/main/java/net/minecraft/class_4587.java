// Stand-in for Minecraft 1.19.4's MatrixStack (Yarn: net.minecraft.client.util.math.MatrixStack), for the host example.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();
    private float[] scale = {1, 1};

    public void method_22903() {
        stack.push(scale.clone());
    }

    /**
     * Ignores z; the game scales a full 4x4 matrix.
     */
    public void method_22905(float x, float y, float z) {
        scale[0] *= x;
        scale[1] *= y;
    }

    public void method_22909() {
        scale = stack.pop();
    }

    public float scaleX() {
        return scale[0];
    }

    public float scaleY() {
        return scale[1];
    }
}
