// Stand-in for the client's record of the server it is on.
package net.minecraft.client.multiplayer;

public class ServerData {
    /** The server's address. */
    public String field_78845_b;

    /**
     * One argument here; the client's takes a name, an address and a LAN flag.
     */
    public ServerData(String address) {
        this.field_78845_b = address;
    }
}
