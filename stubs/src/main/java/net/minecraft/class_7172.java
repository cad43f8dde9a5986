// Stand-in for Minecraft 1.19.4's SimpleOption (Yarn: net.minecraft.client.option.SimpleOption), for the host example.
package net.minecraft;

public class class_7172<T> {
    private T value;

    public class_7172(T value) {
        this.value = value;
    }

    public T method_41753() {
        return value;
    }
}
