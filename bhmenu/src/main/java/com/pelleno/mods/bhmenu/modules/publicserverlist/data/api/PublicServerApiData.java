/*
 * Fetches the public server list for a pack id from the mod's API and turns each entry into a
 * class_642 whose address is ip:port. reloadData runs the blocking loadServers off the calling
 * thread and returns a future. RawServerInfo is the shape that each JSON array element is read
 * into.
 */
package com.pelleno.mods.bhmenu.modules.publicserverlist.data.api;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.apicalls.ApiCalls;
import com.pelleno.mods.bhmenu.modules.publicserverlist.PublicServerLoadException;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_642;

public class PublicServerApiData {
    public static CompletableFuture<List<class_642>> reloadData(String packId) {
        // supplyAsync runs on the common fork-join pool, and anything loadServers throws reaches
        // the future's dependents wrapped in a CompletionException.
        return CompletableFuture.supplyAsync(() -> loadServers(packId));
    }

    public static List<class_642> loadServers(String packId) {
        try {
            // An empty id fails before any request is made.
            if (packId.isEmpty()) {
                throw new PublicServerLoadException("Empty pack id provided. Contact modpack author to add one to this pack.");
            }
            try (InputStream urlStream = new URL(ApiCalls.apiUrl() + "/public_servers?id=" + packId).openStream()) {
                List<RawServerInfo> list = new ArrayList<>();
                // The body is read as UTF-8 and must be a JSON array; try-with-resources closes
                // the stream whether parsing succeeds or throws.
                JsonArray jsonServerList = JsonParser.parseReader(new InputStreamReader(urlStream, StandardCharsets.UTF_8)).getAsJsonArray();
                if (jsonServerList.isEmpty()) {
                    throw new PublicServerLoadException("No servers available.");
                }
                jsonServerList.forEach(jsonServer -> list.add(ApiCalls.GSON.fromJson(jsonServer, RawServerInfo.class)));

                // For example, name "Hub", ip "host" and port 25565 become class_642("Hub",
                // "host:25565", false); toList gives an unmodifiable list.
                return list.stream()
                        .map(raw ->
                                new class_642(raw.name, raw.ip + ":" + raw.port, false))
                        .toList();
            }
        } catch (IOException e) {
            // I/O failures are logged here and rethrown unchecked so they fit the Supplier used by
            // reloadData.
            ModRef.LOGGER.error("Could not load public servers. Check logs for the error.", e);
            throw new RuntimeException(e);
        }
    }

    public static class RawServerInfo {
        private final String name;
        private final String ip;
        private final int port;

        public RawServerInfo(String name, String ip, int port) {
            this.name = name;
            this.ip = ip;
            this.port = port;
        }

        @Override
        public String toString() {
            return "RawServerInfo{" +
                    "name='" + name + '\'' +
                    ", ip='" + ip + '\'' +
                    ", port=" + port +
                    '}';
        }
    }
}
