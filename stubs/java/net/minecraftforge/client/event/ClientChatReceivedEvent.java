// Stand-in for the mod loader's event of a chat line arriving from the server.
package net.minecraftforge.client.event;

import net.minecraft.util.IChatComponent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ClientChatReceivedEvent extends Event {
    public IChatComponent message;

    /**
     * Forge's constructor also takes a chat type byte.
     */
    public ClientChatReceivedEvent(IChatComponent message) {
        this.message = message;
    }
}
