// Stand-in for Minecraft 1.19.4's ServerList (Yarn: net.minecraft.client.option.ServerList), for the host example.
package net.minecraft;

import com.mojang.logging.LogUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.slf4j.Logger;

public class class_641 {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final class_310 client;
    private final List<class_642> servers = new ArrayList<>();
    private final List<class_642> hidden = new ArrayList<>();

    public class_641(class_310 client) {
        this.client = client;
    }

    public void method_2981() {
        try {
            servers.clear();
            hidden.clear();
            class_2487 nbt = class_2507.method_10633(new File(client.field_1697, "servers.dat"));
            if (nbt == null) return;
            for (class_2487 c : nbt.getList("servers")) {
                (c.getBoolean("hidden") ? hidden : servers).add(class_642.method_2993(c));
            }
        } catch (Exception e) {
            LOGGER.error("Couldn't load server list", e);
        }
    }

    public void method_2987() {
        try {
            List<class_2487> list = new ArrayList<>();
            for (class_642 s : servers) list.add(tag(s, false));
            for (class_642 s : hidden) list.add(tag(s, true));
            class_2487 nbt = new class_2487();
            nbt.putList("servers", list);
            File temp = File.createTempFile("servers", ".dat", client.field_1697);
            class_2507.method_10630(nbt, temp);
            File current = new File(client.field_1697, "servers.dat");
            class_156.method_27760(current, temp, new File(client.field_1697, "servers.dat_old"));
        } catch (Exception e) {
            LOGGER.error("Couldn't save server list", e);
        }
    }

    private static class_2487 tag(class_642 info, boolean hidden) {
        class_2487 nbt = info.method_2992();
        nbt.putBoolean("hidden", hidden);
        return nbt;
    }

    public class_642 method_2982(int index) {
        return servers.get(index);
    }

    public int method_2984() {
        return servers.size();
    }

    public void method_2985(int a, int b) {
        class_642 s = servers.get(a);
        servers.set(a, servers.get(b));
        servers.set(b, s);
        method_2987();
    }

    public void method_2988(class_642 info, boolean hidden) {
        (hidden ? this.hidden : servers).add(info);
    }
}
