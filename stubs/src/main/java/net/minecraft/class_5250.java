// Stand-in for Minecraft 1.19.4's MutableText (Yarn: net.minecraft.text.MutableText), for the host example.
package net.minecraft;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private final boolean translatable;
    private final String text;
    private final Object[] args;
    private class_124 formatting;

    class_5250(boolean translatable, String text, Object[] args) {
        this.translatable = translatable;
        this.text = text;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Replaces any earlier formatting, whereas the game's version adds each formatting to the
        // existing style, so applying bold and then red keeps both.
        this.formatting = formatting;
        return this;
    }

    @Override
    public class_5250 method_27661() {
        return new class_5250(translatable, text, args).method_27692(formatting);
    }

    @Override
    public String getString() {
        if (!translatable) return text;
        String format = class_1074.translations().get(text);
        if (format == null) return text;
        Matcher m = ARG.matcher(format);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String value = "%";
            if (m.group(2).equals("s")) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object arg = i >= 0 && i < args.length ? args[i] : "";
                value = arg instanceof class_2561 t ? t.getString() : String.valueOf(arg);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        m.appendTail(out);
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && t.translatable == translatable && t.text.equals(text)
                && Arrays.equals(t.args, args) && t.formatting == formatting;
    }

    @Override
    public int hashCode() {
        return Objects.hash(translatable, text, Arrays.hashCode(args), formatting);
    }

    @Override
    public String toString() {
        // Returns the plain text, whereas the game's text prints a debug form naming its content,
        // siblings and style.
        return getString();
    }
}
