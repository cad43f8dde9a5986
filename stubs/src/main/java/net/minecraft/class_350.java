// Stand-in for Minecraft 1.19.4's EntryListWidget (Yarn: net.minecraft.client.gui.widget.EntryListWidget), for the host example.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_350<E extends class_350.class_351<E>> extends class_362 implements class_4068, class_6379 {
    protected final class_310 field_22740;
    protected final int field_22741;
    protected int field_22742, field_22743, field_19085, field_19086, field_19087, field_19088;
    private final List<E> entries = new ArrayList<>();
    private double scrollAmount;
    private E selected;

    public class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        field_22740 = client;
        field_22741 = itemHeight;
        method_25323(width, height, top, bottom);
    }

    @Override
    public List<E> method_25396() {
        return entries;
    }

    // The focused entry (older name of getFocused; list subclasses return it from method_25399).
    @SuppressWarnings("unchecked")
    protected E method_25336() {
        return (E) super.method_25399();
    }

    // Focusing an entry also selects it.
    @Override
    public void method_25395(class_364 focused) {
        super.method_25395(focused);
        int i = entries.indexOf(focused);
        if (i >= 0) method_25313(entries.get(i));
    }

    public void method_25323(int width, int height, int top, int bottom) {
        field_22742 = width;
        field_22743 = height;
        field_19085 = top;
        field_19086 = bottom;
        field_19088 = 0;
        field_19087 = width;
    }

    public void method_25333(int left) {
        field_19088 = left;
        field_19087 = left + field_22742;
    }

    public int method_25322() {
        return 220;
    }

    public int method_25342() {
        return field_19088 + field_22742 / 2 - method_25322() / 2 + 2;
    }

    protected int method_25337(int index) {
        return field_19085 + 4 - (int) scrollAmount + index * field_22741;
    }

    protected int method_25329() {
        return field_22742 / 2 + 124;
    }

    protected int method_25317() {
        return entries.size() * field_22741;
    }

    public int method_25331() {
        return Math.max(0, method_25317() - (field_19086 - field_19085 - 4));
    }

    public double method_25341() {
        return scrollAmount;
    }

    public void method_25307(double amount) {
        scrollAmount = Math.max(0, Math.min(method_25331(), amount));
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        entry.list = this;
        return entries.size() - 1;
    }

    protected void method_25339() {
        entries.clear();
        selected = null;
    }

    public void method_25313(E entry) {
        selected = entry;
    }

    public E method_25334() {
        return selected;
    }

    protected E method_25308(double x, double y) {
        int row = (int) Math.floor(y - field_19085 - 4 + scrollAmount);
        int left = method_25342();
        if (x < left || x > left + method_25322() || y < field_19085 || y > field_19086 || row < 0) return null;
        row /= field_22741;
        return row < entries.size() ? entries.get(row) : null;
    }

    protected void method_25328(E entry) {
        int top = method_25337(entries.indexOf(entry));
        if (top < field_19085 + 4) method_25307(scrollAmount + top - field_19085 - 4);
        else if (top + field_22741 > field_19086) method_25307(scrollAmount + top + field_22741 - field_19086);
    }

    @Override
    public boolean method_25405(double x, double y) {
        return y >= field_19085 && y <= field_19086 && x >= field_19088 && x <= field_19087;
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // Draws only the visible entries; the game also draws the list background, the selected
        // row's outline and the scrollbar.
        E hovered = method_25405(mouseX, mouseY) ? method_25308(mouseX, mouseY) : null;
        int left = method_25342(), width = method_25322();
        for (int i = 0; i < entries.size(); i++) {
            int top = method_25337(i);
            if (top + field_22741 < field_19085 || top > field_19086) continue;
            E e = entries.get(i);
            e.method_25343(matrices, i, top, left, width, field_22741 - 4, mouseX, mouseY, e == hovered, delta);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks on the scrollbar do nothing here, unlike the game's list, which starts dragging
        // it.
        if (!method_25405(mouseX, mouseY)) return false;
        E e = method_25308(mouseX, mouseY);
        if (e != null && e.method_25402(mouseX, mouseY, button)) {
            method_25395(e);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        method_25307(scrollAmount - amount * field_22741 / 2.0);
        return true;
    }

    /**
     * Empty here; the game narrates the hovered or selected entry and its position in the list.
     */
    @Override
    public void method_37020(class_6382 builder) {
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        class_350<E> list;

        public abstract void method_25343(class_4587 matrices, int index, int y, int x, int entryWidth, int entryHeight,
                int mouseX, int mouseY, boolean hovered, float delta);

        @Override
        public boolean method_25405(double mouseX, double mouseY) {
            return list != null && list.method_25308(mouseX, mouseY) == this;
        }
    }
}
