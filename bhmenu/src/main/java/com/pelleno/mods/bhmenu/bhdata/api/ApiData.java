/*
 * Fetches the hosting API's plans, RAM recommendations and jar groups over HTTP, parses them with
 * the shared Gson and publishes them in static fields. load builds every result in local maps and
 * assigns the statics only after all fetches have succeeded, group images included. reloadData
 * runs load on the common pool and reports failure through the returned future.
 */
package com.pelleno.mods.bhmenu.bhdata.api;

import com.google.gson.reflect.TypeToken;
import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.apicalls.ApiCalls;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_310;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The order data from the hosting API: jar groups and jars (by jar id), the premium (left) and budget (right) plans,
 * and the RAM recommendations (by jar id).
 */
public class ApiData {
    public static Map<String, JarGroupData> AVAILABLE_GROUPS = new HashMap<>();
    public static Map<String, JarGroupData.JarData> AVAILABLE_JARS = new HashMap<>();
    public static Pair<PlanService, PlanService> PLANS;
    public static Map<String, RamRecommendation> RAM_RECOMMENDATIONS = new HashMap<>();

    /**
     * Loads everything on another thread. The future fails when any part fails, and the data loaded before stays.
     */
    public static CompletableFuture<Void> reloadData() {
        return CompletableFuture.runAsync(() -> {
            try {
                load();
            } catch (IOException e) {
                // Runnable cannot throw checked exceptions, so the IOException is wrapped; a Gson
                // parse error also fails the future, because it is unchecked too.
                throw new UncheckedIOException(e);
            }
        });
    }

    private static void load() throws IOException {
        // The TypeToken subclasses keep the generic map types, so Gson builds PlanService and
        // RamRecommendation objects rather than plain maps.
        Map<String, PlanService> plans = get("plans", new TypeToken<Map<String, PlanService>>() {}.getType());
        Map<String, RamRecommendation> ram = get("ram_recommendations", new TypeToken<Map<String, RamRecommendation>>() {}.getType());
        Map<String, JarGroupData> groups = new HashMap<>();
        Map<String, JarGroupData.JarData> jars = new HashMap<>();
        for (JarGroupData group : ApiData.<JarGroupData[]>get("jar_groups", JarGroupData[].class)) {
            // Each jar takes its id from its map key; when a jar id appears in two groups, the jar
            // from the later group is the one kept.
            group.premiumJars.forEach((id, jar) -> {
                jar.premiumJarId = id;
                jars.put(id, jar);
            });
            if (group.image != null) {
                // Images are fetched one by one inside the loop, so a failing image aborts the
                // whole load before any static field is replaced.
                group.icon = new class_1043(class_1011.method_49277(fetch(group.image)));
                group.iconId = ModRef.res(group.image);
                class_310.method_1551().method_1531().method_4616(group.iconId, group.icon);
            }
            groups.put(group.name, group);
        }
        // A missing premium or budget key leaves a null side in the pair rather than causing an
        // error.
        PLANS = Pair.of(plans.get("premium"), plans.get("budget"));
        RAM_RECOMMENDATIONS = ram;
        AVAILABLE_JARS = jars;
        AVAILABLE_GROUPS = groups;
    }

    private static <T> T get(String path, Type type) throws IOException {
        return ApiCalls.GSON.fromJson(new String(fetch(path), StandardCharsets.UTF_8), type);
    }

    private static byte[] fetch(String path) throws IOException {
        // The address is apiUrl() followed by a slash and the path, so the path plans gives
        // apiUrl() + "/plans".
        try (InputStream in = new URL(ApiCalls.apiUrl() + "/" + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
