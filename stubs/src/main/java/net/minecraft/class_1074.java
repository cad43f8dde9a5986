// Stand-in for Minecraft 1.19.4's I18n (Yarn: net.minecraft.client.resource.language.I18n), for the host example.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class class_1074 {
    private static Map<String, String> translations;

    /**
     * This stub checks only the en_us files found under assets on the classpath, loaded once and
     * never reloaded. Minecraft's I18n asks the currently selected language, which each resource
     * reload replaces.
     */
    public static boolean method_4663(String key) {
        return translations().containsKey(key);
    }

    static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                Enumeration<URL> roots = class_1074.class.getClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if (root.getProtocol().equals("jar")) {
                        JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                        for (JarEntry e : java.util.Collections.list(jar.entries())) {
                            if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) load(jar.getInputStream(e));
                        }
                    } else {
                        File[] dirs = new File(root.toURI()).listFiles();
                        for (File dir : dirs == null ? new File[0] : dirs) {
                            File f = new File(dir, "lang/en_us.json");
                            if (f.isFile()) load(Files.newInputStream(f.toPath()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not load translations", e);
            }
        }
        return translations;
    }

    private static void load(InputStream in) throws java.io.IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, String> map = new Gson().fromJson(r, new TypeToken<Map<String, String>>() {}.getType());
            if (map != null) translations.putAll(map);
        }
    }
}
