// Stand-in for Minecraft 1.19.4's NativeImage (Yarn: net.minecraft.client.texture.NativeImage), for the host example.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public final class class_1011 implements AutoCloseable {
    private final int width, height;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
    }

    /**
     * Keeps only the size read through ImageIO, while Minecraft's NativeImage keeps the decoded
     * pixels in native memory.
     */
    public static class_1011 method_49277(byte[] bytes) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) throw new IOException("Could not decode image");
        return new class_1011(image.getWidth(), image.getHeight(), false);
    }

    public int method_4307() {
        return width;
    }

    public int method_4323() {
        return height;
    }

    @Override
    public void close() {
    }
}
