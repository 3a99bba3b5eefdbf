// Stand-in for the mod loader's events of joining and leaving a server.
package net.minecraftforge.fml.common.network;

import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Carries no connection details, unlike Forge's.
 */
public class FMLNetworkEvent extends Event {
    public static class ClientConnectedToServerEvent extends FMLNetworkEvent {
    }

    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
