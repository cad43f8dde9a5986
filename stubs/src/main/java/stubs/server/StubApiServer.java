// Stub of the hosting API: serves the JSON files under stub-data/ on 127.0.0.1.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StubApiServer {
    private final HttpServer server;

    private StubApiServer(HttpServer server) {
        this.server = server;
    }

    public static StubApiServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/api/v1/", StubApiServer::handle);
            server.start();
            return new StubApiServer(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1";
    }

    public void stop() {
        server.stop(0);
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = StubApiServer.class.getClassLoader().getResourceAsStream("stub-data/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/v1/".length());
        byte[] body;
        if (name.equals("public_servers")) {
            String id = "";
            String query = ex.getRequestURI().getQuery();
            for (String param : query == null ? new String[0] : query.split("&")) {
                if (param.startsWith("id=")) id = param.substring(3);
            }
            JsonElement all = JsonParser.parseString(new String(resource("public_servers.json"), StandardCharsets.UTF_8));
            JsonElement servers = all.getAsJsonObject().get(id);
            body = (servers == null ? "[]" : servers.toString()).getBytes(StandardCharsets.UTF_8);
        } else {
            body = resource(name + ".json");
            if (body == null) body = resource(name);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    public static void main(String[] args) {
        StubApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 25700);
        System.out.println("Stub API at " + server.baseUrl());
    }
}
