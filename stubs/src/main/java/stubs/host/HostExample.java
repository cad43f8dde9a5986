// Stand-in for the game's part (client start, Fabric Loader entrypoints, Mod Menu): drives screens by typed commands.
package stubs.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_500;
import stubs.server.StubApiServer;
import stubs.server.StubGameServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HostExample {
    private static final String USAGE = "commands: multiplayer | config | click X Y | key CODE [shift] [ctrl] | type TEXT | tick [N] | show | quit";
    public final class_310 client;
    private final List<ModMenuApi> modMenu = new ArrayList<>();
    private StubApiServer api;
    private StubGameServer games;
    private int mouseX, mouseY;

    public HostExample(File gameDir, boolean startStubServers) {
        this(gameDir, startStubServers, 25700);
    }

    public HostExample(File gameDir, boolean startStubServers, int apiPort) {
        gameDir.mkdirs();
        System.setProperty("fabric.gameDir", gameDir.getPath());
        ScreenEvents.AFTER_INIT.clearListeners();
        client = new class_310(gameDir);
        List<String> clients = new ArrayList<>(), menus = new ArrayList<>();
        try {
            if (startStubServers) {
                api = StubApiServer.start(apiPort);
                games = StubGameServer.start();
                System.setProperty("bhmenu.api", api.baseUrl());
            }
            for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
                try (var in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (entrypoints == null) continue;
                    // Reads each entry only as a plain class name, whereas Fabric Loader also
                    // accepts objects with an adapter and value, and method or field references,
                    // which would fail here.
                    for (JsonElement e : entrypoints.has("client") ? entrypoints.getAsJsonArray("client") : List.<JsonElement>of()) clients.add(e.getAsString());
                    for (JsonElement e : entrypoints.has("modmenu") ? entrypoints.getAsJsonArray("modmenu") : List.<JsonElement>of()) menus.add(e.getAsString());
                }
            }
            for (String name : clients) ((ClientModInitializer) create(name)).onInitializeClient();
            for (String name : menus) modMenu.add((ModMenuApi) create(name));
        } catch (Exception e) {
            close();
            throw new IllegalStateException("Could not start the host", e);
        }
        client.method_1507(new class_500(null));
    }

    private static Object create(String name) throws Exception {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    private void render() {
        client.field_1772.beginFrame();
        client.field_1755.method_25394(new class_4587(), mouseX, mouseY, 0);
    }

    public String command(String line) {
        String[] a = line.trim().split("\\s+");
        int[] n;
        try {
            n = switch (a[0]) {
                case "click" -> new int[] {Integer.parseInt(a[1]), Integer.parseInt(a[2])};
                case "key" -> new int[] {Integer.parseInt(a[1])};
                case "tick" -> new int[] {a.length > 1 ? Integer.parseInt(a[1]) : 1};
                default -> null;
            };
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return USAGE;
        }
        class_437 screen = client.field_1755;
        switch (a[0]) {
            case "multiplayer" -> client.method_1507(new class_500(null));
            case "config" -> {
                if (modMenu.isEmpty()) return "(no config screen)";
                // Opens only the first Mod Menu entrypoint's screen, whereas Mod Menu offers a
                // config screen for each mod.
                client.method_1507(modMenu.get(0).getModConfigScreenFactory().create(screen));
            }
            case "tick" -> {
                // Sleeps 50 ms after each tick to match the game's 20 ticks a second, but nothing
                // is rendered between ticks.
                for (int i = 0; i < n[0]; i++) {
                    client.tick();
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case "quit" -> {}
            case "show", "click", "key", "type" -> {
                if (screen == null) return "(no screen)";
                if (a[0].equals("click")) {
                    mouseX = n[0];
                    mouseY = n[1];
                }
                // Frames are drawn only for these commands rather than continuously as in the
                // game, so widgets are placed by this render before the input arrives.
                render();
                switch (a[0]) {
                    case "click" -> {
                        screen.method_25402(mouseX, mouseY, 0);
                        screen.method_25406(mouseX, mouseY, 0);
                    }
                    case "key" -> {
                        List<String> flags = List.of(a);
                        class_437.shiftDown = flags.contains("shift");
                        class_437.controlDown = flags.contains("ctrl");
                        try {
                            screen.method_25404(n[0], 0, (class_437.shiftDown ? 1 : 0) | (class_437.controlDown ? 2 : 0));
                        } finally {
                            class_437.shiftDown = class_437.controlDown = false;
                        }
                    }
                    case "type" -> {
                        String text = line.stripLeading();
                        for (char c : text.substring(Math.min(5, text.length())).toCharArray()) screen.method_25400(c, 0);
                    }
                    default -> {
                        StringBuilder out = new StringBuilder(screen.getClass().getSimpleName());
                        for (class_327.Drawn d : client.field_1772.frame()) {
                            out.append("\n  ").append((int) d.x()).append(',').append((int) d.y()).append(' ').append(d.text());
                        }
                        return out.toString();
                    }
                }
            }
            default -> {
                return USAGE;
            }
        }
        return "";
    }

    public void close() {
        if (api != null) api.stop();
        if (games != null) games.stop();
        if (api != null) System.clearProperty("bhmenu.api");
    }

    public static void main(String[] args) throws Exception {
        String dir = "run";
        boolean servers = false;
        int apiPort = 25700;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--stub-servers")) servers = true;
            else if (args[i].equals("--api-port")) apiPort = Integer.parseInt(args[++i]);
            else dir = args[i];
        }
        HostExample host = new HostExample(new File(dir), servers, apiPort);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                String out = host.command(line);
                if (!out.isEmpty()) System.out.println(out);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            System.out.flush();
        }
        host.close();
        System.exit(0);
    }
}
