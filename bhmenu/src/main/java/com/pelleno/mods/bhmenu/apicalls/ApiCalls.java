/*
 * Holds one shared Gson instance and the base address for API calls; the address is read from the
 * system properties on every call.
 */
package com.pelleno.mods.bhmenu.apicalls;

import com.google.gson.Gson;

public class ApiCalls {
    public static final Gson GSON = new Gson();

    /**
     * The hosting API's address; the system property bhmenu.api points the mod at another one.
     */
    public static String apiUrl() {
        return System.getProperty("bhmenu.api", "https://hosting.example/api/v1");
    }
}
