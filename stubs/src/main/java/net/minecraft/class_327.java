// Stand-in for Minecraft 1.19.4's TextRenderer (Yarn: net.minecraft.client.font.TextRenderer), for the host example.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public record Drawn(String text, float x, float y) {}

    public final int field_2000 = 9, field_19948 = 9;
    private final List<Drawn> drawn = new ArrayList<>();

    public void beginFrame() {
        drawn.clear();
    }

    public List<Drawn> frame() {
        return drawn;
    }

    /**
     * Every character counts as 6 pixels here, while Minecraft measures each glyph's own advance.
     */
    public int method_1727(String text) {
        return text.length() * 6;
    }

    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    public int method_30880(class_5481 text) {
        return method_1727(text.asString());
    }

    public String method_27523(String text, int width) {
        return method_27524(text, width, false);
    }

    public String method_27524(String text, int width, boolean backwards) {
        int n = Math.min(text.length(), Math.max(0, width / 6));
        return backwards ? text.substring(text.length() - n) : text.substring(0, n);
    }

    /**
     * Breaks lines only at spaces and newlines, cuts long words every width/6 characters and drops
     * styles. Minecraft's wrapping measures glyphs and keeps styles.
     */
    public List<class_5481> method_1728(class_5348 text, int width) {
        int max = Math.max(1, width / 6);
        List<class_5481> lines = new ArrayList<>();
        for (String para : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                while (word.length() > max) {
                    if (line.length() > 0) {
                        lines.add(line(line.toString()));
                        line.setLength(0);
                    }
                    lines.add(line(word.substring(0, max)));
                    word = word.substring(max);
                }
                if (line.length() > 0 && line.length() + 1 + word.length() > max) {
                    lines.add(line(line.toString()));
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            lines.add(line(line.toString()));
        }
        return lines;
    }

    private static class_5481 line(String s) {
        return class_5481.method_30747(s, class_2583.field_24360);
    }

    /**
     * Draw calls ignore colour and shadow and only record the text and its scaled position.
     */
    private int record(class_4587 matrices, String text, float x, float y) {
        if (!text.isEmpty()) drawn.add(new Drawn(text, x * matrices.scaleX(), y * matrices.scaleY()));
        return (int) x + method_1727(text);
    }

    public int method_1720(class_4587 matrices, String text, float x, float y, int color) {
        return record(matrices, text, x, y);
    }

    public int method_1729(class_4587 matrices, String text, float x, float y, int color) {
        return record(matrices, text, x, y);
    }

    public int method_27517(class_4587 matrices, class_5481 text, float x, float y, int color) {
        return record(matrices, text.asString(), x, y);
    }

    public int method_27528(class_4587 matrices, class_5481 text, float x, float y, int color) {
        return record(matrices, text.asString(), x, y);
    }

    public int method_30881(class_4587 matrices, class_2561 text, float x, float y, int color) {
        return record(matrices, text.getString(), x, y);
    }

    public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) {
        return record(matrices, text.getString(), x, y);
    }
}
