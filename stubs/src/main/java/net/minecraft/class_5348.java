// Stand-in for Minecraft 1.19.4's StringVisitable (Yarn: net.minecraft.text.StringVisitable), for the host example.
package net.minecraft;

public interface class_5348 {
    String getString();
}
