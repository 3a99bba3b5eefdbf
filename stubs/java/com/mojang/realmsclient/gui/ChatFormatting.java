// Stand-in for the client's chat format codes: each constant prints as § and its code.
package com.mojang.realmsclient.gui;

/**
 * Subset only: the client's enum also has RESET and ITALIC.
 */
public enum ChatFormatting {
    DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), AQUA('b'),
    RED('c'), YELLOW('e'), WHITE('f'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
