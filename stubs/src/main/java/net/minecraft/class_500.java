// Stand-in for Minecraft 1.19.4's MultiplayerScreen (Yarn: net.minecraft.client.gui.screen.multiplayer.MultiplayerScreen), for the host example.
package net.minecraft;

public class class_500 extends class_437 {
    public final class_437 field_3049;
    protected class_4267 field_3043;
    private final class_644 pinger = new class_644();
    private class_641 servers;

    public class_500(class_437 parent) {
        super(class_2561.method_43471("multiplayer.title"));
        field_3049 = parent;
    }

    @Override
    protected void method_25426() {
        // Reloads the server list on every init; the game loads it only on the first and also
        // starts LAN discovery.
        servers = new class_641(field_22787);
        servers.method_2981();
        field_3043 = new class_4267(this, field_22787, field_22789, field_22790, 32, field_22790 - 64, 36);
        field_3043.method_20125(servers);
        method_25429(field_3043);
        // Only Join Server and Cancel here; the game also adds Direct Connection, Add, Edit,
        // Delete and Refresh.
        method_37063(class_4185.method_46430(class_2561.method_43471("selectServer.select"), b -> method_2536())
                .method_46434(field_22789 / 2 - 154, field_22790 - 52, 100, 20).method_46431());
        method_37063(class_4185.method_46430(class_5244.field_24339, b -> method_25419())
                .method_46434(field_22789 / 2 + 82, field_22790 - 28, 72, 20).method_46431());
    }

    public class_641 method_2529() {
        return servers;
    }

    public class_644 method_2538() {
        return pinger;
    }

    public void method_2531(class_4267.class_504 entry) {
        field_3043.method_20122(entry);
    }

    public void method_2536() {
        if (field_3043.method_25334() instanceof class_4267.class_4270 row) method_2548(row.getServer());
    }

    public void method_2548(class_642 server) {
        class_412.method_36877(this, field_22787, class_639.method_2950(server.field_3761), server);
    }

    @Override
    public void method_25393() {
        pinger.method_3000();
    }

    @Override
    public void method_25432() {
        pinger.method_3004();
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        field_3043.method_25394(matrices, mouseX, mouseY, delta);
        method_27534(matrices, field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) return true;
        // No F5 refresh, which the game handles before this check.
        if (field_3043.method_25334() == null) return false;
        if (keyCode == 257 || keyCode == 335) {
            method_2536();
            return true;
        }
        return field_3043.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(field_3049);
    }
}
