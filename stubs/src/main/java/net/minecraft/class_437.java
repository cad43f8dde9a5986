// Stand-in for Minecraft 1.19.4's Screen (Yarn: net.minecraft.client.gui.screen.Screen), for the host example.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public abstract class class_437 extends class_362 implements class_4068 {
    // What method_25442 / method_25441 report; the host sets them around a key press.
    public static boolean shiftDown, controlDown;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    private final List<class_4068> drawables = new ArrayList<>();
    private final List<class_364> children = new ArrayList<>();
    private final List<class_6379> selectables = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
        // Only AFTER_INIT fires here; with Fabric the game also fires BEFORE_INIT ahead of
        // method_25426.
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    protected void method_25426() {
    }

    @Override
    public List<? extends class_364> method_25396() {
        return children;
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        drawables.add(child);
        return method_25429(child);
    }

    protected <T extends class_364 & class_6379> T method_25429(T child) {
        children.add(child);
        selectables.add(child);
        return child;
    }

    protected void method_37066(class_364 child) {
        drawables.remove(child);
        children.remove(child);
        selectables.remove(child);
    }

    protected void method_37067() {
        drawables.clear();
        children.clear();
        selectables.clear();
        method_25395(null);
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_4068 d : new ArrayList<>(drawables)) d.method_25394(matrices, mouseX, mouseY, delta);
    }

    /**
     * Draws nothing; the game dims the world behind or fills a dirt background.
     */
    public void method_25420(class_4587 matrices) {
    }

    public void method_25393() {
    }

    public void method_25432() {
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        // No Tab or arrow-key focus moving here, unlike the game's screen.
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    public static boolean method_25442() {
        return shiftDown;
    }

    public static boolean method_25441() {
        return controlDown;
    }

    /**
     * Lacks the game's Alt check, which makes this and the three below false while Alt is held.
     */
    public static boolean method_25436(int keyCode) {
        return keyCode == 88 && controlDown && !shiftDown;
    }

    public static boolean method_25437(int keyCode) {
        return keyCode == 86 && controlDown && !shiftDown;
    }

    public static boolean method_25438(int keyCode) {
        return keyCode == 67 && controlDown && !shiftDown;
    }

    public static boolean method_25439(int keyCode) {
        return keyCode == 65 && controlDown && !shiftDown;
    }

    // The tooltip forms draw each line through the text renderer, so the host records them.
    public void method_32634(class_4587 matrices, List<class_2561> lines, Optional<class_5632> data, int x, int y) {
        method_30901(matrices, lines, x, y);
    }

    public void method_30901(class_4587 matrices, List<class_2561> lines, int x, int y) {
        // No tooltip box or on-screen repositioning, which the game adds.
        for (int i = 0; i < lines.size(); i++) field_22793.method_30881(matrices, lines.get(i), x + 12, y - 12 + 10 * i, -1);
    }

    public void method_25424(class_4587 matrices, class_2561 text, int x, int y) {
        method_30901(matrices, List.of(text), x, y);
    }

    // Fabric's Screens.getButtons: a live view of the button children; adding one adds a drawable child.
    public List<class_339> fabricButtons() {
        return new AbstractList<>() {
            private List<class_339> now() {
                return children.stream().filter(c -> c instanceof class_339).map(c -> (class_339) c).toList();
            }

            @Override
            public class_339 get(int i) {
                return now().get(i);
            }

            @Override
            public int size() {
                return now().size();
            }

            @Override
            public void add(int i, class_339 button) {
                // Appends and ignores the index; Fabric's button list inserts at it.
                method_37063(button);
            }

            @Override
            public class_339 remove(int i) {
                class_339 b = get(i);
                method_37066(b);
                return b;
            }
        };
    }
}
