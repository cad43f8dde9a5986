// Stand-in for Minecraft 1.19.4's Text (Yarn: net.minecraft.text.Text), for the host example.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String text) {
        return new class_5250(false, text, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(true, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(true, key, args);
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    class_5250 method_27661();
}
