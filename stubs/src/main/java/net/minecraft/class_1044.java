// Stand-in for Minecraft 1.19.4's AbstractTexture (Yarn: net.minecraft.client.texture.AbstractTexture), for the host example.
package net.minecraft;

public abstract class class_1044 implements AutoCloseable {
    @Override
    public void close() {
    }
}
