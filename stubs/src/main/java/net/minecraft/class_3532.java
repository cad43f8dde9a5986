// Stand-in for Minecraft 1.19.4's MathHelper (Yarn: net.minecraft.util.math.MathHelper), for the host example.
package net.minecraft;

public final class class_3532 {
    public static int method_15340(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }
}
