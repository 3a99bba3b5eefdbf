// Stand-in for the client's failure of a command.
package net.minecraft.command;

/**
 * Lacks the client's message constructor.
 */
public class CommandException extends Exception {
}
