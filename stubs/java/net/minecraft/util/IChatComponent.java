// Stand-in for the client's chat line: text with a style and sibling parts.
package net.minecraft.util;

import java.util.List;

public interface IChatComponent {
    ChatStyle func_150256_b();

    /** Appends a sibling part. */
    IChatComponent func_150257_a(IChatComponent sibling);

    /** The plain text, siblings included. */
    String func_150260_c();

    List<IChatComponent> getSiblings();
}
