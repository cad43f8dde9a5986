// Stub game servers: on every port of stub-data/game_servers.json each connection gets one JSON status line.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StubGameServer {
    private final List<ServerSocket> sockets = new ArrayList<>();

    public static StubGameServer start() {
        StubGameServer servers = new StubGameServer();
        try {
            String data = new String(StubApiServer.resource("game_servers.json"), StandardCharsets.UTF_8);
            for (JsonElement element : JsonParser.parseString(data).getAsJsonArray()) {
                JsonObject o = element.getAsJsonObject();
                JsonObject players = new JsonObject();
                players.addProperty("online", o.getAsJsonArray("players").size());
                players.add("max", o.get("max"));
                // Real status responses list sample players as objects with a name and id, whereas
                // here they are copied from the file as they are.
                players.add("sample", o.get("players"));
                JsonObject version = new JsonObject();
                version.add("name", o.get("version"));
                version.add("protocol", o.get("protocol"));
                JsonObject status = new JsonObject();
                status.add("description", o.get("motd"));
                status.add("players", players);
                status.add("version", version);
                byte[] line = (status + "\n").getBytes(StandardCharsets.UTF_8);
                ServerSocket socket = new ServerSocket(o.get("port").getAsInt(), 50, InetAddress.getLoopbackAddress());
                servers.sockets.add(socket);
                Thread thread = new Thread(() -> serve(socket, line), "Stub game server " + socket.getLocalPort());
                thread.setDaemon(true);
                thread.start();
            }
        } catch (IOException e) {
            servers.stop();
            throw new UncheckedIOException(e);
        }
        return servers;
    }

    private static void serve(ServerSocket socket, byte[] line) {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                // Sent as soon as a client connects, with no handshake, whereas a real server
                // answers only a status request and frames its reply as a length-prefixed packet,
                // not a newline-terminated line.
                client.getOutputStream().write(line);
            } catch (IOException ignored) {
            }
        }
    }

    public void stop() {
        for (ServerSocket socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubGameServer servers = start();
        System.out.println("Stub game servers on " + servers.sockets.stream().map(ServerSocket::getLocalPort).toList());
        Thread.currentThread().join();
    }
}
