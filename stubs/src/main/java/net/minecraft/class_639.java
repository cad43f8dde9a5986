// Stand-in for Minecraft 1.19.4's ServerAddress (Yarn: net.minecraft.client.network.ServerAddress), for the host example.
package net.minecraft;

public final class class_639 {
    private final String host;
    private final int port;

    public class_639(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static class_639 method_2950(String address) {
        int colon = address.lastIndexOf(':');
        // A bad port keeps the host with port 25565 here, whereas the game returns its invalid
        // address.
        if (colon < 0) return new class_639(address, 25565);
        try {
            return new class_639(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        } catch (NumberFormatException e) {
            return new class_639(address.substring(0, colon), 25565);
        }
    }

    public String method_2952() {
        return host;
    }

    public int method_2954() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
