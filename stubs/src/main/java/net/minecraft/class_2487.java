// Stand-in for Minecraft 1.19.4's NbtCompound (Yarn: net.minecraft.nbt.NbtCompound), for the host example.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void putByteArray(String key, byte[] value) {
        values.put(key, value);
    }

    public byte[] getByteArray(String key) {
        return values.get(key) instanceof byte[] b ? b : new byte[0];
    }

    public void put(String key, class_2487 value) {
        values.put(key, value);
    }

    public class_2487 getCompound(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public void putList(String key, List<class_2487> value) {
        values.put(key, value);
    }

    /**
     * This takes no element type, unlike Minecraft's getList(key, type), which gives an empty list
     * when the stored type differs.
     */
    @SuppressWarnings("unchecked")
    public List<class_2487> getList(String key) {
        return values.get(key) instanceof List<?> l ? (List<class_2487>) l : new ArrayList<>();
    }

    /**
     * Uses this stub's own layout: an entry count, then a name, a type byte and a value for each
     * entry. This is not Minecraft's NBT binary format, so files do not carry over between the
     * two.
     */
    @SuppressWarnings("unchecked")
    void write(DataOutputStream out) throws IOException {
        out.writeInt(values.size());
        for (Map.Entry<String, Object> e : values.entrySet()) {
            out.writeUTF(e.getKey());
            Object v = e.getValue();
            if (v instanceof String s) {
                out.writeByte(1);
                out.writeUTF(s);
            } else if (v instanceof Integer i) {
                out.writeByte(2);
                out.writeInt(i);
            } else if (v instanceof Boolean b) {
                out.writeByte(3);
                out.writeBoolean(b);
            } else if (v instanceof byte[] b) {
                out.writeByte(4);
                out.writeInt(b.length);
                out.write(b);
            } else if (v instanceof class_2487 c) {
                out.writeByte(5);
                c.write(out);
            } else {
                List<class_2487> list = (List<class_2487>) v;
                out.writeByte(6);
                out.writeInt(list.size());
                for (class_2487 c : list) c.write(out);
            }
        }
    }

    static class_2487 read(DataInputStream in) throws IOException {
        class_2487 nbt = new class_2487();
        for (int n = in.readInt(); n > 0; n--) {
            String key = in.readUTF();
            nbt.values.put(key, switch (in.readByte()) {
                case 1 -> in.readUTF();
                case 2 -> in.readInt();
                case 3 -> in.readBoolean();
                case 4 -> in.readNBytes(in.readInt());
                case 5 -> read(in);
                case 6 -> {
                    List<class_2487> list = new ArrayList<>();
                    for (int i = in.readInt(); i > 0; i--) list.add(read(in));
                    yield list;
                }
                default -> throw new IOException("Bad tag type");
            });
        }
        return nbt;
    }
}
