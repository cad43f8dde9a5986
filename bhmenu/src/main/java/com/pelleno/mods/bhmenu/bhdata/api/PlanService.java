/*
 * One plan type as Gson reads it, with its feature texts per language and the package plans it
 * offers.
 */
package com.pelleno.mods.bhmenu.bhdata.api;

import java.util.List;
import java.util.Map;

/**
 * One plan type (premium or budget): its features, each by language code, and its plans.
 */
public class PlanService {
    public String name;
    public List<Map<String, String>> features;
    public List<PackagePlan> plans;

    public List<String> getFeatures(String languageCode) {
        // Each feature falls back to its en_us text; fr_fr on {en_us: A, de_de: B} gives A, and
        // the result is null when en_us is missing too.
        return features.stream().map(f -> f.getOrDefault(languageCode, f.get("en_us"))).toList();
    }

    public static class PackagePlan {
        public int id;
        public String name;
        public String price;
        /** In MB. */
        public int ram;
    }
}
