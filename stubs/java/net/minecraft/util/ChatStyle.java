// Stand-in for the client's chat style: what clicking and hovering a chat line do.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;

public class ChatStyle {
    /**
     * No parent-style fallback, unlike the client.
     */
    public ClickEvent clickEvent;
    public HoverEvent hoverEvent;

    public ChatStyle func_150241_a(ClickEvent event) {
        clickEvent = event;
        return this;
    }

    public ChatStyle func_150209_a(HoverEvent event) {
        hoverEvent = event;
        return this;
    }
}
