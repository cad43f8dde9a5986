// Stand-in for Minecraft 1.19.4's ServerInfo (Yarn: net.minecraft.client.network.ServerInfo), for the host example.
package net.minecraft;

import java.util.List;

public class class_642 {
    public String field_3752;
    public String field_3761;
    public class_2561 field_3753;
    public class_2561 field_3757;
    public long field_3758;
    /**
     * These two defaults are fixed here, whereas the game takes them from its running game
     * version.
     */
    public int field_3756 = 762;
    public class_2561 field_3760 = class_2561.method_43470("1.19.4");
    public boolean field_3754;
    public List<class_2561> field_3762 = List.of();
    private final boolean local;
    private byte[] favicon;

    public class_642(String name, String address, boolean local) {
        field_3752 = name;
        field_3761 = address;
        this.local = local;
    }

    public byte[] method_49306() {
        return favicon;
    }

    public void method_49305(byte[] favicon) {
        this.favicon = favicon;
    }

    public class_2487 method_2992() {
        class_2487 nbt = new class_2487();
        nbt.putString("name", field_3752);
        nbt.putString("ip", field_3761);
        // The game writes the icon as a Base64 string, not as a byte array.
        if (favicon != null) nbt.putByteArray("icon", favicon);
        return nbt;
    }

    public static class_642 method_2993(class_2487 nbt) {
        class_642 info = new class_642(nbt.getString("name"), nbt.getString("ip"), false);
        if (nbt.contains("icon")) info.method_49305(nbt.getByteArray("icon"));
        return info;
    }
}
