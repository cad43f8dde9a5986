// Stand-in for Minecraft 1.19.4's MultiplayerServerListWidget (Yarn: net.minecraft.client.gui.screen.multiplayer.MultiplayerServerListWidget), for the host example.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4267 extends class_4280<class_4267.class_504> {
    private final class_500 screen;
    protected final List<class_4270> field_19109 = new ArrayList<>();
    protected final class_504 field_19110;
    protected final List<class_504> field_19111 = new ArrayList<>();

    public class_4267(class_500 screen, class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        super(client, width, height, top, bottom, itemHeight);
        this.screen = screen;
        field_19110 = new class_504() {
            private final class_2561 text = class_2561.method_43471("lanServer.scanning");

            @Override
            public void method_25343(class_4587 m, int index, int y, int x, int w, int h, int mx, int my, boolean hovered, float delta) {
                class_327 tr = client.field_1772;
                // Only the scanning line; the game draws animated loading dots under it.
                tr.method_30883(m, text, x + (w - tr.method_27525(text)) / 2, y + h / 2 - 4, 0xFFFFFF);
            }

            @Override
            public class_2561 method_37006() {
                return text;
            }
        };
    }

    protected void method_20131() {
        method_25339();
        field_19109.forEach(this::method_25321);
        method_25321(field_19110);
        field_19111.forEach(this::method_25321);
    }

    public void method_20125(class_641 servers) {
        field_19109.clear();
        for (int i = 0; i < servers.method_2984(); i++) field_19109.add(new class_4270(screen, servers.method_2982(i)));
        method_20131();
    }

    public void method_20122(class_504 entry) {
        // The game also refreshes the screen's button states here.
        method_25313(entry);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        class_504 e = method_25334();
        return e != null && e.method_25404(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
    }

    public abstract static class class_504 extends class_4280.class_4281<class_504> {
    }

    public class class_4270 extends class_504 {
        private final class_500 screen;
        private final class_642 server;
        public long field_19124;

        public class_4270(class_500 screen, class_642 server) {
            this.screen = screen;
            this.server = server;
        }

        public class_642 getServer() {
            return server;
        }

        @Override
        public void method_25343(class_4587 m, int index, int y, int x, int w, int h, int mx, int my, boolean hovered, float delta) {
            class_327 tr = field_22740.field_1772;
            // Text only; the game also draws the server icon, ping bars, tooltips and hover
            // arrows.
            tr.method_1729(m, server.field_3752, x + 35, y + 1, 0xFFFFFF);
            if (server.field_3757 != null) {
                List<class_5481> lines = tr.method_1728(server.field_3757, w - 34);
                for (int i = 0; i < Math.min(lines.size(), 2); i++) tr.method_27528(m, lines.get(i), x + 35, y + 12 + 9 * i, 0x808080);
            }
            if (server.field_3753 != null) tr.method_30883(m, server.field_3753, x + w - tr.method_27525(server.field_3753) - 17, y + 1, 0x808080);
        }

        protected boolean method_20136() {
            return true;
        }

        // Left 32 px: 16..32 joins, the left half moves the server up (top half) or down (bottom half).
        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            double dx = mouseX - method_25342(), dy = mouseY - method_25337(method_25396().indexOf(this));
            int i = field_19109.indexOf(this);
            if (dx <= 32) {
                if (dx > 16 && dx < 32 && method_20136()) {
                    screen.method_2531(this);
                    screen.method_2536();
                    return true;
                }
                if (dx < 16 && dy < 16 && i > 0) {
                    method_22110(i, i - 1);
                    return true;
                }
                if (dx < 16 && dy > 16 && i < screen.method_2529().method_2984() - 1) {
                    method_22110(i, i + 1);
                    return true;
                }
            }
            screen.method_2531(this);
            if (class_156.method_658() - field_19124 < 250L) screen.method_2536();
            field_19124 = class_156.method_658();
            return false;
        }

        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            int i = field_19109.indexOf(this);
            if (class_437.method_25442() && keyCode == 264 && i >= 0 && i < screen.method_2529().method_2984() - 1) {
                method_22110(i, i + 1);
                return true;
            }
            if (class_437.method_25442() && keyCode == 265 && i > 0) {
                method_22110(i, i - 1);
                return true;
            }
            return false;
        }

        protected void method_22110(int i, int j) {
            class_641 list = screen.method_2529();
            list.method_2985(i, j);
            method_20125(list);
            class_504 moved = field_19109.get(j);
            method_20122(moved);
            method_25328(moved);
        }

        @Override
        public class_2561 method_37006() {
            return class_2561.method_43469("narrator.select", server.field_3752);
        }
    }
}
