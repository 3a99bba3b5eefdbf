// Stand-in for the client's text shown on hovering a chat line.
package net.minecraft.event;

import net.minecraft.util.IChatComponent;

public class HoverEvent {
    public enum Action { SHOW_TEXT }

    private final IChatComponent value;

    /**
     * The action is dropped here; the client keeps it.
     */
    public HoverEvent(Action action, IChatComponent value) {
        this.value = value;
    }

    public IChatComponent getValue() {
        return value;
    }
}
