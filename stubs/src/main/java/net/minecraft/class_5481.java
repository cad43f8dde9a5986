// Stand-in for Minecraft 1.19.4's OrderedText (Yarn: net.minecraft.text.OrderedText), for the host example.
package net.minecraft;

public interface class_5481 {
    String asString();

    static class_5481 method_30747(String text, class_2583 style) {
        // Ignores the style, which the game's version applies to every character.
        return () -> text;
    }
}
