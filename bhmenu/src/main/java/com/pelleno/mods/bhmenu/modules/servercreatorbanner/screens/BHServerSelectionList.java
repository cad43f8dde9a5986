/*
 * Extends class_4267 so that the list always starts with a BannerEntry, followed by field_19109,
 * field_19110 and the entries in field_19111. Because the banner sits at child index 0, every
 * saved server sits one position later in the children than in the server list from method_2529().
 * The BHNormalEntry render, key, click and move code all subtract or add one to map between the
 * two. Moving a server changes the parent's server list, rebuilds every entry from it, and selects
 * the moved entry again. Clicking the banner opens a BHOrderScreen.
 */
package com.pelleno.mods.bhmenu.modules.servercreatorbanner.screens;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.ModRoot;
import com.pelleno.mods.bhmenu.modules.servercreatorbanner.ServerCreatorBanner;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4267;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_500;
import net.minecraft.class_5481;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.minecraft.class_757;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

/**
 * ServerSelectionList override that adds a Order Server banner.
 */
public class BHServerSelectionList extends class_4267 {

    private class_500 parent;

    public BHServerSelectionList(class_500 screen, class_310 client, int width, int height, int top, int bottom, int entryHeight) {
        super(screen, client, width, height, top, bottom, entryHeight);
        this.parent = screen;
    }

    /**
     * The banner is added first, and the offset of one used by BHNormalEntry depends on that
     * position.
     */
    protected void method_20131() {
        method_25339();
        // Add custom entry for order server banner
        method_25321(new BannerEntry(field_22740));
        field_19109.forEach(s -> method_25321(s));
        method_25321(field_19110);
        field_19111.forEach(s -> method_25321(s));

    }

    /**
     * Every server entry is rebuilt as a BHNormalEntry. method_20131 then rebuilds the whole child
     * list, so this must run after any reorder of servers.
     */
    @Override
    public void method_20125(class_641 servers) {
        field_19109.clear();

        for(int i = 0; i < servers.method_2984(); ++i) {
            this.field_19109.add(new BHNormalEntry(this.parent, servers.method_2982(i)));
        }

        this.method_20131();
    }

    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }

    public class BHNormalEntry extends class_4267.class_4270 {
        
        protected BHNormalEntry(class_500 screen, class_642 server) {
            super(screen, server);
        }

        @Override
        public void method_25343(class_4587 ms, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float pTick) {
            // The index is shifted by one so the inherited drawing sees the server's own position.
            // For example, child 1 is server 0.
            super.method_25343(ms, index - 1, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, pTick);
        }

        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            if (class_437.method_25442()) {
                // Converts the child position back to a server index. For example, child 3 gives
                // server 2.
                int index = BHServerSelectionList.this.method_25396().indexOf(this) - 1;
                if (index >= 0 && keyCode == GLFW.GLFW_KEY_DOWN && index < BHServerSelectionList.this.parent.method_2529().method_2984() - 1 || keyCode == GLFW.GLFW_KEY_UP && index > 0) {
                    // Down swaps with index + 1 and Up with index - 1.
                    this.method_22110(index, keyCode == GLFW.GLFW_KEY_DOWN ? index + 1 : index - 1);
                    return true;
                }
            }

            return false;
        }

        /**
         * Clicks within 32 px of the entry's left edge are split into regions. Between 16 and 32
         * px, when method_20136() is true, the entry is selected and the parent's method_2536 is
         * called. Left of 16 px, the upper half moves the server up and the lower half moves it
         * down.
         */
        public boolean method_25402(double mouseX, double mouseY, int button) {
            double deltaX = mouseX - method_25342();
            double deltaY = mouseY - method_25337(method_25396().indexOf(this));
            if (deltaX <= 32.0D) {
                if (deltaX < 32.0D && deltaX > 16.0D && method_20136()) {
                    BHServerSelectionList.this.parent.method_2531(this);
                    BHServerSelectionList.this.parent.method_2536();
                    return true;
                }

                // The first server has index 0, so it cannot move up. The last server has index
                // count minus 1, so it cannot move down.
                int index = method_25396().indexOf(this) - 1;
                if (deltaX < 16.0D && deltaY < 16.0D && index > 0) {
                    this.method_22110(index, index - 1);
                    return true;
                }

                if (deltaX < 16.0D && deltaY > 16.0D && index < BHServerSelectionList.this.parent.method_2529().method_2984() - 1) {
                    this.method_22110(index, index + 1);
                    return true;
                }
            }

            BHServerSelectionList.this.parent.method_2531(this);
            // A second click within 250 ms of the previous one on this entry also calls the
            // parent's method_2536. The timestamp is stored afterwards for the next comparison.
            if (class_156.method_658() - this.field_19124 < 250L) {
                BHServerSelectionList.this.parent.method_2536();
            }

            this.field_19124 = class_156.method_658();
            return false;
        }

        /**
         * Pos1 is the index of the selected entry, Pos2 is what the selected entry will be after it completes.
         */
        protected void method_22110(int pos1, int pos2) {
            // The move is made in the parent's server list first. The entries are then rebuilt
            // from that list, so the old entry objects are replaced. Because of the banner, the
            // moved server is found at child pos2 + 1. For example, moving server 2 to 3 selects
            // child 4, which is passed to method_20122 and method_25328.
            BHServerSelectionList.this.parent.method_2529().method_2985(pos1, pos2);
            BHServerSelectionList.this.method_20125(BHServerSelectionList.this.parent.method_2529());
            class_504 entry = BHServerSelectionList.this.method_25396().get(pos2 + 1);
            BHServerSelectionList.this.method_20122(entry);
            BHServerSelectionList.this.method_25328(entry);
        }
    }

    private class BannerEntry extends class_504 {

        private class_310 minecraft;
        private final class_2960 ICON_RES = ModRef.res("textures/gui/serverlistbanner/icon.png");

        public BannerEntry(class_310 minecraft) {
            this.minecraft = minecraft;
        }

        /**
         * The icon is drawn as a square entryHeight wide at the row's left edge. The title and
         * description start 35 px to the right of it.
         */
        public void method_25343(class_4587 ms, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float pTick) {
            RenderSystem.setShader(class_757::method_34542);
            RenderSystem.setShaderColor(1, 1, 1, 1);
            RenderSystem.setShaderTexture(0, ICON_RES);
            class_332.method_25291(ms, x, y, 0, 0F, 0F, entryHeight, entryHeight, entryHeight, entryHeight);

            ServerCreatorBanner serverCreatorBanner = ModRoot.INSTANCE.modules.serverCreatorBanner;

            minecraft.field_1772.method_30883(ms, serverCreatorBanner.getTitle(), x + 32 + 3, y + 1, 0xFFFFFF);

            // The description is wrapped to the row width minus 34 px. At most two lines are drawn
            // in grey; line j sits at y + 12 plus j times the font's line height.
            List<class_5481> list = minecraft.field_1772.method_1728(serverCreatorBanner.getDescription(), entryWidth - 32 - 2);

            for(int j = 0; j < Math.min(list.size(), 2); ++j) {
                minecraft.field_1772.method_27528(ms, list.get(j), x + 32 + 3, y + 12 + minecraft.field_1772.field_2000 * j, 0x808080);
            }
        }

        public boolean method_25402(double mouseX, double mouseY, int button) {
            // The new order screen gets the multiplayer screen as its parent, which it returns to
            // on close. Returning true marks the click as handled.
            minecraft.method_1507(new BHOrderScreen(BHServerSelectionList.this.parent));
            return true;
        }

        public class_2561 method_37006() {
            return class_2561.method_43470("Order Server");
        }
    }
}
