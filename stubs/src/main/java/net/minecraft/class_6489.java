// Stand-in for Minecraft 1.19.4's GameVersion (Yarn: net.minecraft.GameVersion), for the host example.
package net.minecraft;

public interface class_6489 {
    int method_48020();

    String getName();
}
