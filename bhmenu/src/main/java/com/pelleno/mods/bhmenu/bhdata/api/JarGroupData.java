/*
 * One jar group as Gson reads it from the jar_groups response, with its jars keyed by jar id. Gson
 * skips the transient icon fields; ApiData fills them in after downloading the image. Both groups
 * and jars sort by name.
 */
package com.pelleno.mods.bhmenu.bhdata.api;

import java.util.Map;

import net.minecraft.class_1043;
import net.minecraft.class_2960;

/**
 * A group of server jars (a platform), read from the API; ignore hides it from the group list.
 */
public class JarGroupData implements Comparable<JarGroupData> {
    public String name;
    public boolean ignore;
    /** The group's image on the API, relative to the API address; may be absent. */
    public String image;
    public Map<String, JarData> premiumJars;
    public transient class_2960 iconId;
    public transient class_1043 icon;

    @Override
    public int compareTo(JarGroupData o) {
        return name.compareTo(o.name);
    }

    public static class JarData implements Comparable<JarData> {
        public String name;
        public String premiumJarId;

        @Override
        public int compareTo(JarData o) {
            return name.compareTo(o.name);
        }
    }
}
