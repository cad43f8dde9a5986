// Stand-in for Minecraft 1.19.4's Identifier (Yarn: net.minecraft.util.Identifier), for the host example.
package net.minecraft;

public class class_2960 {
    private final String namespace, path;

    /**
     * There is no character check here, while Minecraft's Identifier throws
     * InvalidIdentifierException on an invalid namespace or path.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public class_2960(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
