package net.bravaren.bedwarsstats.rawtext;

/**
 * Constant names become the JSON action strings, so renaming a constant changes the output.
 * Nothing checks that a click or hover event uses the matching kind.
 */
public enum  TextAction {

    // Click actions

    RUN_COMMAND,

    // Hover actions

    SHOW_TEXT

}
