// Stand-in for Minecraft 1.19.4's NativeImageBackedTexture (Yarn: net.minecraft.client.texture.NativeImageBackedTexture), for the host example.
package net.minecraft;

public class class_1043 extends class_1044 {
    private class_1011 image;

    public class_1043(class_1011 image) {
        this.image = image;
    }

    public class_1043(int width, int height, boolean useStb) {
        this(new class_1011(width, height, useStb));
    }

    public class_1011 method_4525() {
        return image;
    }

    public void method_4526(class_1011 image) {
        if (this.image != null && this.image != image) this.image.close();
        this.image = image;
    }

    /**
     * This is empty here, while Minecraft uploads the image to the GPU texture.
     */
    public void method_4524() {
    }

    @Override
    public void close() {
        if (image != null) image.close();
        image = null;
    }
}
