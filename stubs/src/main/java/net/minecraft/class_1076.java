// Stand-in for Minecraft 1.19.4's LanguageManager (Yarn: net.minecraft.client.resource.language.LanguageManager), for the host example.
package net.minecraft;

public class class_1076 {
    /**
     * This is always en_us here, whatever the game's language setting.
     */
    public String method_4669() {
        return "en_us";
    }
}
