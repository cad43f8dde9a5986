/*
 * Read-only view over the given list. It stores the reference, so later changes to that list show
 * through, and get throws for an index outside 0 to size() - 1.
 */
package com.pelleno.mods.bhmenu.modules.publicserverlist.data;

import java.util.List;

import net.minecraft.class_642;

/**
 * The loaded public servers, in the order the API gave them.
 */
public class ServerListData {
    private final List<class_642> servers;

    public ServerListData(List<class_642> servers) {
        this.servers = servers;
    }

    public int size() {
        return servers.size();
    }

    public class_642 get(int index) {
        return servers.get(index);
    }
}
