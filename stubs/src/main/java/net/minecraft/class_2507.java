// Stand-in for Minecraft 1.19.4's NbtIo (Yarn: net.minecraft.nbt.NbtIo), for the host example.
package net.minecraft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class class_2507 {
    public static void method_10630(class_2487 nbt, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            nbt.write(out);
        }
    }

    public static class_2487 method_10633(File file) throws IOException {
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return class_2487.read(in);
        }
    }
}
