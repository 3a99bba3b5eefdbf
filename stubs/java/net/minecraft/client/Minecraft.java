// Stand-in for the game client (Minecraft 1.8.9): the one client, its player, server and connection.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.NetHandlerPlayClient;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The local player, set when the client joins a server. */
    public EntityPlayerSP field_71439_g;
    public ServerData currentServer;
    public NetHandlerPlayClient connection;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public ServerData func_147104_D() {
        return currentServer;
    }

    public NetHandlerPlayClient func_147114_u() {
        // Kept apart from the player here; the client returns the player's connection, or null
        // without a player.
        return connection;
    }
}
