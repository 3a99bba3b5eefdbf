// Stand-in for the client's local player: chat shown to the player and lines sent to the server go to standard output.
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.IChatComponent;

public class EntityPlayerSP implements ICommandSender {
    private final String name;
    private final UUID uuid;

    /**
     * Takes a name and UUID here; the client's constructor takes the game, world, connection and
     * stat writer.
     */
    public EntityPlayerSP(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    /** Shows a line in chat, then the click action and hover text of it and its siblings. */
    public void func_145747_a(IChatComponent component) {
        StringBuilder out = new StringBuilder(component.func_150260_c());
        describe(component, out);
        System.out.println(out);
    }

    private static void describe(IChatComponent component, StringBuilder out) {
        ChatStyle style = component.func_150256_b();
        if (style.clickEvent != null) {
            out.append("\n  click: ").append(style.clickEvent.getAction()).append(' ').append(style.clickEvent.getValue());
        }
        if (style.hoverEvent != null) {
            out.append("\n  hover: ").append(style.hoverEvent.getValue().func_150260_c().replace("\n", "\n         "));
        }
        for (IChatComponent sibling : component.getSiblings()) {
            describe(sibling, out);
        }
    }

    public String func_70005_c_() {
        return name;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    /** Sends a chat line or a command to the server. */
    public void func_71165_d(String message) {
        System.out.println("[to server] " + message);
    }
}
