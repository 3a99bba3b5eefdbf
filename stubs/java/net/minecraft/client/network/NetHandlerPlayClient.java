// Stand-in for the client's connection to a server, holding the tab list.
package net.minecraft.client.network;

import java.util.Collection;

public class NetHandlerPlayClient {
    private final Collection<NetworkPlayerInfo> tabList;

    /**
     * The tab list is given here; the client fills it from server packets.
     */
    public NetHandlerPlayClient(Collection<NetworkPlayerInfo> tabList) {
        this.tabList = tabList;
    }

    public Collection<NetworkPlayerInfo> func_175106_d() {
        return tabList;
    }
}
