/*
 * Single-line text box that keeps its text in value, plus three indexes into it: the cursor
 * (cursorPos), the other end of the selection (highlightPos) and the first drawn character
 * (displayPos). Key presses and typed characters pass canConsumeInput and then reach insertText,
 * deleteChars, deleteWords or the cursor movers. Each of these tests filter before it commits a
 * change and then calls the responder. setHighlightPos also scrolls displayPos so the selection
 * end stays within the width the font can fit, and rendering draws only the slice starting at
 * displayPos. tick has to be called regularly, because its frame counter drives the cursor blink.
 */
package com.pelleno.mods.bhmenu.screen;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_155;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_339;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5250;
import net.minecraft.class_5481;
import net.minecraft.class_6381;
import net.minecraft.class_6382;
import net.minecraft.class_8016;
import net.minecraft.class_8023;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class EditBoxComponent extends class_339 {
    public static final int BACKWARDS = -1;
    public static final int FORWARDS = 1;
    private static final int CURSOR_INSERT_WIDTH = 1;
    private static final int CURSOR_INSERT_COLOR = -3092272;
    private static final String CURSOR_APPEND_CHARACTER = "_";
    public static final int DEFAULT_TEXT_COLOR = 14737632;
    private static final int BORDER_COLOR_FOCUSED = -1;
    private static final int BORDER_COLOR = -6250336;
    private static final int BACKGROUND_COLOR = -16777216;
    private final class_327 textRenderer;
    private String value = "";
    /**
     * Enforced by setValue, insertText and setMaxLength; the starting value of Integer.MAX_VALUE
     * imposes no practical cap.
     */
    private int maxLength = Integer.MAX_VALUE;
    /**
     * Counted up by tick; the cursor shows while frame / 6 is even, so it toggles every 6 ticks.
     */
    private int frame;
    private boolean bordered = true;
    private boolean canLoseFocus = true;
    private boolean isEditable = true;
    /**
     * Read by moveCursorTo: while true, highlightPos stays put so a cursor move extends the
     * selection instead of clearing it.
     */
    private boolean shiftPressed;
    /**
     * Index of the first drawn character; everything before it is scrolled out to the left.
     */
    private int displayPos;
    private int cursorPos;
    /**
     * Other end of the selection; it equals cursorPos when nothing is selected.
     */
    private int highlightPos;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textColorUneditable = 7368816;
    private String suggestion;
    private Consumer<String> responder;
    /**
     * The default only rejects null; every edit builds the new text and tests it here before value
     * changes.
     */
    private Predicate<String> filter = Objects::nonNull;
    /**
     * The default draws each slice unstyled; the Integer argument is the index in value where the
     * slice starts.
     */
    private BiFunction<String, Integer, class_5481> formatter = (text, index) -> class_5481.method_30747(text, class_2583.field_24360);
    private class_2561 hint;


    public EditBoxComponent(class_327 textRenderer, int x, int y, int width, int height, class_2561 component) {
        this(textRenderer, x, y, width, height, null, component);
    }

    public EditBoxComponent(class_327 textRenderer, int x, int y, int width, int height, EditBoxComponent editBox, class_2561 component) {
        super(x, y, width, height, component);
        // textRenderer is set before setValue because setValue reaches setHighlightPos, which
        // scrolls only when textRenderer is non-null.
        this.textRenderer = textRenderer;
        if (editBox != null) {this.setValue(editBox.getValue());}
    }

    public void setResponder(Consumer<String> changedListener) {
        this.responder = changedListener;
    }

    public void setFormatter(BiFunction<String, Integer, class_5481> renderTextProvider) {
        this.formatter = renderTextProvider;
    }

    public void tick() {
        ++this.frame;
    }

    protected class_5250 createNarrationMessage() {
        return class_2561.method_43469("gui.narrate.editBox", this.method_25369(), this.value);
    }

    /**
     * Text the filter rejects is ignored. Accepted text is cut to maxLength, and the cursor moves
     * to the end with nothing selected. The responder then receives text as it was passed, before
     * the cut.
     */
    public void setValue(String text) {
        if (this.filter.test(text)) {
            if (text.length() > this.maxLength) {
                this.value = text.substring(0, this.maxLength);
            } else {
                this.value = text;
            }

            this.moveCursorToEnd();
            this.setHighlightPos(this.cursorPos);
            this.onValueChange(text);
        }

    }

    public String getValue() {
        return this.value;
    }

    /**
     * Works whichever side of the cursor the other end lies on, and is empty when nothing is
     * selected.
     */
    public String getHighlighted() {
        int start = Math.min(this.cursorPos, this.highlightPos);
        int end = Math.max(this.cursorPos, this.highlightPos);
        return this.value.substring(start, end);
    }


    public void setFilter(Predicate<String> textPredicate) {
        this.filter = textPredicate;
    }

    /**
     * Replaces the selection, or inserts at the cursor when nothing is selected, with the text
     * returned by class_155.method_644. The insert is cut to the room left. If the filter rejects
     * the result nothing changes; otherwise the cursor lands after the new text with nothing
     * selected and the responder is notified.
     */
    public void insertText(String textToWrite) {
        int start = Math.min(this.cursorPos, this.highlightPos);
        int end = Math.max(this.cursorPos, this.highlightPos);
        // start - end is zero or negative, so subtracting it adds back the width of the selection
        // being replaced. For example, maxLength 10, length 8 and a 2-wide selection give 10 - 8 +
        // 2 = 4.
        int remaining = this.maxLength - this.value.length() - (start - end);
        String filtered = class_155.method_644(textToWrite);
        int insertedLength = filtered.length();
        if (remaining < insertedLength) {
            filtered = filtered.substring(0, remaining);
            insertedLength = remaining;
        }

        String newValue = (new StringBuilder(this.value)).replace(start, end, filtered).toString();
        if (this.filter.test(newValue)) {
            this.value = newValue;
            this.setCursorPosition(start + insertedLength);
            this.setHighlightPos(this.cursorPos);
            this.onValueChange(this.value);
        }
    }



    private void onValueChange(String newText) {
        if (this.responder != null) {
            this.responder.accept(newText);
        }
    }


    private void deleteText(int count) {
        // While the key checked by class_437.method_25441 is held, deletion goes by whole words
        // instead of single characters.
        if (class_437.method_25441()) {
            this.deleteWords(count);
        } else {
            this.deleteChars(count);
        }
    }

    /**
     * A selection is removed as a whole; otherwise the span from the cursor to the boundary
     * wordOffset words away is deleted.
     */
    public void deleteWords(int wordOffset) {
        if (!this.value.isEmpty()) {
            if (this.highlightPos != this.cursorPos) {
                this.insertText("");
            } else {
                this.deleteChars(this.getWordPosition(wordOffset) - this.cursorPos);
            }
        }
    }

    /**
     * If there is a selection, it is removed and charOffset is ignored. Otherwise the target index
     * is charOffset positions from the cursor, and the span between the target and the cursor is
     * deleted if the filter accepts the result. The cursor moves to the start of the span, and the
     * responder hears of the change through moveCursorTo.
     */
    public void deleteChars(int charOffset) {
        if (!this.value.isEmpty()) {
            if (this.highlightPos != this.cursorPos) {
                this.insertText("");
            } else {
                int target = this.getCursorPos(charOffset);
                int start = Math.min(target, this.cursorPos);
                int end = Math.max(target, this.cursorPos);
                if (start != end) {
                    String newValue = (new StringBuilder(this.value)).delete(start, end).toString();
                    if (this.filter.test(newValue)) {
                        this.value = newValue;
                        this.moveCursorTo(start);
                    }
                }
            }
        }
    }

    public int getWordPosition(int wordOffset) {
        return this.getWordPosition(wordOffset, this.getCursorPosition());
    }

    private int getWordPosition(int wordOffset, int cursorPosition) {
        return this.getWordPosition(wordOffset, cursorPosition, true);
    }

    /**
     * Moves wordOffset words, forward when positive and backward when negative; 0 returns
     * cursorPosition unchanged. Forward jumps to the next space and then past the whole run of
     * spaces, or to the end if no space follows. Backward first steps back over spaces, then back
     * to the start of the word. For example, in "ab  cd", forward from 0 gives 4 and backward from
     * 6 also gives 4.
     */
    private int getWordPosition(int wordOffset, int cursorPosition, boolean skipOverSpaces) {
        int position = cursorPosition;
        boolean backwards = wordOffset < 0;
        int count = Math.abs(wordOffset);

        for (int k = 0; k < count; ++k) {
            if (!backwards) {
                int length = this.value.length();
                position = this.value.indexOf(' ', position);
                if (position == -1) {
                    position = length;
                } else {
                    while (skipOverSpaces && position < length && this.value.charAt(position) == ' ') {
                        ++position;
                    }
                }
            } else {
                while (skipOverSpaces && position > 0 && this.value.charAt(position - 1) == ' ') {
                    --position;
                }

                while (position > 0 && this.value.charAt(position - 1) != ' ') {
                    --position;
                }
            }
        }

        return position;
    }

    public void moveCursor(int delta) {
        this.moveCursorTo(this.getCursorPos(delta));
    }

    /**
     * class_156.method_27761 computes the index that is delta positions away from the cursor in
     * value.
     */
    private int getCursorPos(int delta) {
        return class_156.method_27761(this.value, this.cursorPos, delta);
    }

    /**
     * Every move notifies the responder with value, even though the text did not change.
     */
    public void moveCursorTo(int position) {
        this.setCursorPosition(position);
        if (!this.shiftPressed) {
            this.setHighlightPos(this.cursorPos);
        }

        this.onValueChange(this.value);
    }

    public void setCursorPosition(int position) {
        // Clamped by class_3532.method_15340 to the range 0 to value.length(). Scrolling is left
        // alone here; only setHighlightPos adjusts displayPos.
        this.cursorPos = class_3532.method_15340(position, 0, this.value.length());
    }

    public void moveCursorToStart() {
        this.moveCursorTo(0);
    }

    public void moveCursorToEnd() {
        this.moveCursorTo(this.value.length());
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!this.canConsumeInput()) {
            return false;
        } else {
            this.shiftPressed = class_437.method_25442();
            if (class_437.method_25439(keyCode)) {
                this.moveCursorToEnd();
                this.setHighlightPos(0);
                return true;
            } else if (class_437.method_25438(keyCode)) {
                class_310.method_1551().field_1774.method_1455(this.getHighlighted());
                return true;
            } else if (class_437.method_25437(keyCode)) {
                if (this.isEditable) {
                    this.insertText(class_310.method_1551().field_1774.method_1460());
                }

                return true;
            } else if (class_437.method_25436(keyCode)) {
                class_310.method_1551().field_1774.method_1455(this.getHighlighted());
                if (this.isEditable) {
                    this.insertText("");
                }

                return true;
            } else {
                switch (keyCode) {
                    case GLFW.GLFW_KEY_BACKSPACE:
                        if (this.isEditable) {
                            // shiftPressed is cleared so the cursor move inside the deletion also
                            // collapses the selection, then it is restored from the live key
                            // state.
                            this.shiftPressed = false;
                            this.deleteText(BACKWARDS);
                            this.shiftPressed = class_437.method_25442();
                        }

                        return true;
                    case GLFW.GLFW_KEY_HOME:
                        this.moveCursorToStart();
                        return true;
                    case GLFW.GLFW_KEY_LEFT:
                        if (class_437.method_25441()) {
                            this.moveCursorTo(this.getWordPosition(BACKWARDS));
                        } else {
                            this.moveCursor(BACKWARDS);
                        }
                        return true;
                    case GLFW.GLFW_KEY_RIGHT:
                        if (class_437.method_25441()) {
                            this.moveCursorTo(this.getWordPosition(FORWARDS));
                        } else {
                            this.moveCursor(FORWARDS);
                        }
                        return true;
                    case GLFW.GLFW_KEY_DELETE:
                        if (this.isEditable) {
                            this.shiftPressed = false;
                            this.deleteText(FORWARDS);
                            this.shiftPressed = class_437.method_25442();
                        }
                        return true;
                    case GLFW.GLFW_KEY_END:
                        this.moveCursorToEnd();
                        return true;
                    default:
                        return false;
                }
            }
        }
    }



    public boolean canConsumeInput() {
        // Because editability is part of this check, a read-only box ignores navigation keys and
        // clicks that would move the cursor.
        return this.isVisible() && this.method_25370() && this.isEditable();
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!this.canConsumeInput()) {
            return false;
        } else if (class_155.method_643(chr)) {
            if (this.isEditable) {
                this.insertText(Character.toString(chr));
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!this.isVisible()) {
            return false;
        } else {
            // Hit test from x to x + field_22758 and from y to y + field_22759, with the right and
            // bottom edges excluded.
            boolean hovered = mouseX >= this.method_46426() && mouseX < (this.method_46426() + this.field_22758) && mouseY >= this.method_46427() && mouseY < (this.method_46427() + this.field_22759);
            // With canLoseFocus false, a click neither gives nor takes away focus.
            if (this.canLoseFocus) {
                this.setFocus(hovered);
            }

            if (this.method_25370() && hovered && button == 0) {
                // The click becomes a character index. The 4-pixel padding is removed when
                // bordered, the visible text is trimmed to the click width, and its length plus
                // displayPos is the new cursor. For example, with displayPos 5 and 3 characters
                // fitting, the cursor goes to 8.
                int clickX = class_3532.method_15357(mouseX) - this.method_46426();
                if (this.bordered) {
                    clickX -= 4;
                }

                String visibleText = this.textRenderer.method_27523(this.value.substring(this.displayPos), this.getInnerWidth());
                this.moveCursorTo(this.textRenderer.method_27523(visibleText, clickX).length() + this.displayPos);
                return true;
            } else {
                return false;
            }
        }
    }

    public void setFocus(boolean focused) {
        this.method_25365(focused);
    }

    @Override
    public void method_48579(class_4587 stack, int mouseX, int mouseY, float partialTicks) {
        // Nothing is drawn while invisible.
        if (isVisible()) {
            if (this.isBordered()) {
                int borderColor = this.method_25370() ? BORDER_COLOR_FOCUSED : BORDER_COLOR;
                // The border rectangle is 1 larger on each side, and the background covers its
                // inside, leaving a 1-pixel frame.
                method_25294(stack, method_46426() - 1, method_46427() - 1, method_46426() + field_22758 + 1, method_46427() + field_22759 + 1, borderColor);
                method_25294(stack, method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, BACKGROUND_COLOR);
            }

            int color = isEditable ? textColor : this.textColorUneditable;
            // Offsets are relative to displayPos; a negative value means that point is scrolled
            // off to the left.
            int cursorOffset = cursorPos - displayPos;
            int highlightOffset = highlightPos - displayPos;
            String visibleText = textRenderer.method_27523(value.substring(displayPos), getInnerWidth());
            boolean cursorInView = cursorOffset >= 0 && cursorOffset <= visibleText.length();
            boolean showCursor = method_25370() && (frame / 6) % 2 == 0 && cursorInView;
            int x = bordered ? (method_46426() + 4) : method_46426();
            // Bordered text is inset 4 and centred for an 8-high line; a height of 20 gives y + 6.
            int y = bordered ? (method_46427() + (field_22759 - 8) / 2) : method_46427();
            int textEndX = x;
            // Keeps the substring used for the selection x within the visible slice.
            if (highlightOffset > visibleText.length()) {highlightOffset = visibleText.length();}

            if (!visibleText.isEmpty()) {
                // The part before the cursor is drawn first so that its end x places the cursor
                // and the rest of the text. When the cursor is out of view, the whole slice is
                // drawn here.
                String beforeCursor = cursorInView ? visibleText.substring(0, cursorOffset) : visibleText;
                textEndX = textRenderer.method_27517(stack, formatter.apply(beforeCursor, displayPos), x, y, color);
            }

            // A vertical bar is drawn when the cursor is inside the text or the box is full, otherwise an underscore
            boolean insertCursor = cursorPos < value.length() || value.length() >= getMaxLength();
            int cursorX = textEndX;
            // An out-of-view cursor is placed at the right edge when it lies past the slice and at
            // x when it lies before it. The bar sits 1 left of the text end, and the rest of the
            // text shifts back 1 to match.
            if (!cursorInView) {cursorX = (cursorOffset > 0) ? x + field_22758 : x;}
            else if (insertCursor) {cursorX = textEndX - 1; --textEndX;}

            // The formatter receives cursorPos as the index in value where the remaining text
            // starts.
            if (!visibleText.isEmpty() && cursorInView && cursorOffset < visibleText.length()) {textRenderer.method_27517(stack, formatter.apply(visibleText.substring(cursorOffset), cursorPos), textEndX, y, color);}

            // The hint shows only when nothing is visible and the box is unfocused.
            if (hint != null && visibleText.isEmpty() && !method_25370()) {textRenderer.method_30881(stack, hint, textEndX, y, color);}

            // The suggestion is drawn only together with the underscore cursor, that is, with the
            // cursor at the end and room left.
            if (!insertCursor && suggestion != null) {textRenderer.method_1720(stack, suggestion, cursorX - 1, y, -8355712);}

            if (showCursor) {
                if (insertCursor) {
                    // The bar runs from 1 px above to 1 px below the line.
                    method_25294(stack, cursorX, y - 1, cursorX + CURSOR_INSERT_WIDTH, y + 1 + textRenderer.field_2000, CURSOR_INSERT_COLOR);
                } else {
                    textRenderer.method_1720(stack, CURSOR_APPEND_CHARACTER, cursorX, y, color);
                }
            }

            // The selection box spans from the cursor x to the x of the other selection end;
            // renderHighlight orders and limits its corners.
            if (highlightOffset != cursorOffset) {
                int highlightX = x + textRenderer.method_1727(visibleText.substring(0, highlightOffset));
                this.renderHighlight(stack, cursorX, y - 1, highlightX - 1, y + 1 + textRenderer.field_2000);
            }

        }
    }

    /**
     * Swaps so that startX and startY hold the larger values, then limits both x values to
     * method_46426() + field_22758.
     */
    private void renderHighlight(class_4587 stack, int startX, int startY, int endX, int endY) {
        if (startX < endX) {
            int i = startX;
            startX = endX;
            endX = i;
        }

        if (startY < endY) {
            int j = startY;
            startY = endY;
            endY = j;
        }

        if (endX > this.method_46426() + this.field_22758) {
            endX = this.method_46426() + this.field_22758;
        }

        if (startX > this.method_46426() + this.field_22758) {
            startX = this.method_46426() + this.field_22758;
        }

        // Inverts the colours under the selection via a logic op
        RenderSystem.enableColorLogicOp();
        RenderSystem.logicOp(GlStateManager.class_1030.field_5110);
        method_25294(stack, startX, startY, endX, endY, -16776961);
        RenderSystem.disableColorLogicOp();
    }

    /**
     * A new cap smaller than the current length cuts the value and notifies the responder.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (this.value.length() > maxLength) {
            this.value = this.value.substring(0, maxLength);
            this.onValueChange(this.value);
        }
    }

    private int getMaxLength() {
        return this.maxLength;
    }

    public int getCursorPosition() {
        return this.cursorPos;
    }

    private boolean isBordered() {
        return this.bordered;
    }

    public void setBordered(boolean enableBackgroundDrawing) {
        this.bordered = enableBackgroundDrawing;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextColorUneditable(int textColorUneditable) {
        this.textColorUneditable = textColorUneditable;
    }

    @Nullable
    @Override
    public class_8016 method_48205(class_8023 direction) {
        // Invisible or read-only boxes return null instead of the inherited result.
        return this.field_22764 && isEditable ? super.method_48205(direction) : null;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // Same area as the click test, but always false while field_22764 is false.
        return this.field_22764 && mouseX >= method_46426() && mouseX < (method_46426() + this.field_22758) && mouseY >= method_46427() && mouseY < (method_46427() + this.field_22759);
    }

    protected void onFocusedChanged(boolean focused) {
        // With frame at 0, (frame / 6) % 2 is 0, so the cursor shows on the next render.
        if (focused) {frame = 0;}

    }

    private boolean isEditable() {
        return this.isEditable;
    }

    public void setEditable(boolean enabled) {
        isEditable = enabled;
    }

    public int getInnerWidth() {
        // 8 covers the 4-pixel padding on each side when bordered.
        return this.isBordered() ? (this.field_22758 - 8) : this.field_22758;
    }

    /**
     * Clamps the selection end, then scrolls so it stays visible. If it lies past the last
     * character that fits, displayPos grows by the overshoot; for example, displayPos 0, 20
     * fitting characters and an end at 25 give 5. If it lies at or before displayPos, the view
     * starts at it. The scroll is skipped until textRenderer is set.
     */
    public void setHighlightPos(int position) {
        int length = this.value.length();
        this.highlightPos = class_3532.method_15340(position, 0, length);
        if (this.textRenderer != null) {
            if (this.displayPos > length) { this.displayPos = length; }

            int innerWidth = this.getInnerWidth();
            String visibleText = this.textRenderer.method_27523(this.value.substring(this.displayPos), innerWidth);
            int visibleEnd = visibleText.length() + this.displayPos;
            // When the end sits exactly at displayPos, displayPos is first pulled back by the
            // length method_27524 returns for value and the inner width, which brings text before
            // it into view; the clamp below keeps the result at 0 or more.
            if (this.highlightPos == this.displayPos) { this.displayPos -= this.textRenderer.method_27524(this.value, innerWidth, true).length(); }

            if (this.highlightPos > visibleEnd) {
                this.displayPos += this.highlightPos - visibleEnd;
            } else if (this.highlightPos <= this.displayPos) {
                this.displayPos -= this.displayPos - this.highlightPos;
            }

            this.displayPos = class_3532.method_15340(this.displayPos, 0, length);
        }

    }

    public void setCanLoseFocus(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public boolean isVisible() {
        return this.field_22764;
    }

    public void setVisible(boolean visible) {
        this.field_22764 = visible;
    }

    public void setSuggestion(@Nullable String suggestion) {
        this.suggestion = suggestion;
    }

    /**
     * Pixel x of the left edge of character charIndex; an index past the end returns the widget's
     * own x.
     */
    public int getScreenX(int charIndex) {
        return charIndex > this.value.length() ? this.method_46426() : this.method_46426() + this.textRenderer.method_1727(this.value.substring(0, charIndex));
    }

    @Override
    protected void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, this.createNarrationMessage());
    }

    public void setHint(class_2561 hint) {
        this.hint = hint;
    }
}
