// Stand-in for Minecraft 1.19.4's GameOptions (Yarn: net.minecraft.client.option.GameOptions), for the host example.
package net.minecraft;

public class class_315 {
    private final class_7172<Boolean> touchscreen = new class_7172<>(false);

    public class_7172<Boolean> method_42446() {
        return touchscreen;
    }
}
