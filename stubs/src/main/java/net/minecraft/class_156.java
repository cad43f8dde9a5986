// Stand-in for Minecraft 1.19.4's Util (Yarn: net.minecraft.util.Util), for the host example.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class class_156 {
    private static final Logger LOGGER = LogManager.getLogger("Util");
    private static final class_158 OS = new class_158();

    public static long method_658() {
        return System.nanoTime() / 1000000L;
    }

    public static void method_27760(File current, File newFile, File backup) throws IOException {
        if (current.exists()) Files.move(current.toPath(), backup.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.move(newFile.toPath(), current.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static int method_27761(String text, int cursor, int delta) {
        int i = Math.max(0, Math.min(cursor, text.length()));
        for (; delta > 0 && i < text.length(); delta--) {
            i += Character.isHighSurrogate(text.charAt(i)) && i + 1 < text.length() && Character.isLowSurrogate(text.charAt(i + 1)) ? 2 : 1;
        }
        for (; delta < 0 && i > 0; delta++) {
            i -= Character.isLowSurrogate(text.charAt(i - 1)) && i > 1 && Character.isHighSurrogate(text.charAt(i - 2)) ? 2 : 1;
        }
        return i;
    }

    public static class_158 method_668() {
        return OS;
    }

    public static class class_158 {
        /**
         * This only logs the address, while Minecraft's OperatingSystem hands it to the system
         * opener.
         */
        public void method_670(String url) {
            LOGGER.info("Opening URL: {}", url);
        }
    }
}
