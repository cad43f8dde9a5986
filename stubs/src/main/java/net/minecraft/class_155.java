// Stand-in for Minecraft 1.19.4's SharedConstants (Yarn: net.minecraft.SharedConstants), for the host example.
package net.minecraft;

public final class class_155 {
    private static final class_6489 VERSION = new class_6489() {
        @Override
        public int method_48020() {
            return 762;
        }

        @Override
        public String getName() {
            return "1.19.4";
        }
    };

    public static boolean method_643(char c) {
        return c != 167 && c >= ' ' && c != 127;
    }

    public static String method_644(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) if (method_643(c)) b.append(c);
        return b.toString();
    }

    public static class_6489 method_16673() {
        return VERSION;
    }
}
