// Stand-in for Minecraft 1.19.4's Style (Yarn: net.minecraft.text.Style), for the host example.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583();
}
