// Stand-in for Minecraft 1.19.4's MultiplayerServerListPinger (Yarn: net.minecraft.client.network.MultiplayerServerListPinger), for the host example.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class class_644 {
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    /**
     * Blocks the caller until the status line arrives and runs saver on this thread, whereas the
     * game's pinger connects in the background and returns at once.
     */
    public void method_3003(class_642 info, Runnable saver) throws UnknownHostException {
        class_639 address = class_639.method_2950(info.field_3761);
        InetAddress host = InetAddress.getByName(address.method_2952());
        long start = class_156.method_658();
        try (Socket socket = new Socket()) {
            open.add(socket);
            socket.connect(new InetSocketAddress(host, address.method_2954()), 3000);
            socket.setSoTimeout(3000);
            long ping = Math.max(1, class_156.method_658() - start);
            String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
            if (line == null) throw new IOException("No status from " + address);
            JsonObject status = JsonParser.parseString(line).getAsJsonObject();
            info.field_3757 = class_2561.method_43470(status.get("description").getAsString());
            JsonObject players = status.getAsJsonObject("players");
            info.field_3753 = class_2561.method_43470(players.get("online").getAsInt() + "/" + players.get("max").getAsInt());
            List<class_2561> names = new ArrayList<>();
            if (players.has("sample")) players.getAsJsonArray("sample").forEach(n -> names.add(class_2561.method_43470(n.getAsString())));
            info.field_3762 = names;
            JsonObject version = status.getAsJsonObject("version");
            info.field_3760 = class_2561.method_43470(version.get("name").getAsString());
            info.field_3756 = version.get("protocol").getAsInt();
            info.field_3754 = true;
            // Last: a positive ping is what tells a list that the status is filled in.
            info.field_3758 = ping;
            saver.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            open.removeIf(Socket::isClosed);
        }
    }

    /**
     * Does nothing here, whereas in the game it drives the open connections every tick.
     */
    public void method_3000() {
    }

    public void method_3004() {
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        open.clear();
    }
}
