// Stand-in for the client's plain-text chat line.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public class ChatComponentText implements IChatComponent {
    private final String text;
    private final ChatStyle style = new ChatStyle();
    private final List<IChatComponent> siblings = new ArrayList<>();

    public ChatComponentText(String text) {
        this.text = text;
    }

    public ChatStyle func_150256_b() {
        return style;
    }

    public IChatComponent func_150257_a(IChatComponent sibling) {
        // The sibling doesn't inherit this style here, unlike the client, which sets it as the
        // sibling's parent.
        siblings.add(sibling);
        return this;
    }

    public String func_150260_c() {
        StringBuilder all = new StringBuilder(text);
        for (IChatComponent sibling : siblings) {
            all.append(sibling.func_150260_c());
        }
        return all.toString();
    }

    public List<IChatComponent> getSiblings() {
        return siblings;
    }
}
