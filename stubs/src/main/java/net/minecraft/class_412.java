// Stand-in for Minecraft 1.19.4's ConnectScreen (Yarn: net.minecraft.client.gui.screen.ConnectScreen), for the host example.
// Says where it would connect; no game protocol.
package net.minecraft;

/**
 * Escape closes it here; the game's connect screen ignores Escape.
 */
public class class_412 extends class_437 {
    private final class_437 parent;
    private class_2561 status = class_5244.field_39003;

    private class_412(class_437 parent) {
        super(class_2561.method_43471("connect.connecting"));
        this.parent = parent;
    }

    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info) {
        class_412 screen = new class_412(parent);
        screen.status = class_2561.method_43469("connect.connecting", address.toString());
        client.method_1507(screen);
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_5244.field_24339, b -> method_25419())
                .method_46434(field_22789 / 2 - 100, field_22790 / 4 + 132, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        method_27534(matrices, field_22793, status, field_22789 / 2, field_22790 / 2 - 50, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Only shows parent; the game's cancel also aborts the connection.
        field_22787.method_1507(parent);
    }
}
