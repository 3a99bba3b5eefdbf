/*
 * Enumerates the sixteen colours a rawtext chat component can carry, declared in the order of the
 * chat formatting codes 0 through f.
 */
package net.bravaren.bedwarsstats.rawtext;

/**
 * Constant names, lowercased, are the colour names a chat JSON component takes, so renaming a
 * constant changes the output.
 */
public enum  TextColor {

    BLACK,
    DARK_BLUE,
    DARK_GREEN,
    DARK_AQUA,
    DARK_RED,
    DARK_PURPLE,
    GOLD,
    GRAY,
    DARK_GRAY,
    BLUE,
    GREEN,
    AQUA,
    RED,
    LIGHT_PURPLE,
    YELLOW,
    WHITE

}
