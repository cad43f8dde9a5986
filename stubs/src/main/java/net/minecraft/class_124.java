// Stand-in for Minecraft 1.19.4's Formatting (Yarn: net.minecraft.util.Formatting), for the host example.
package net.minecraft;

public enum class_124 {
    field_1079, field_1061, field_1080
}
