// Stand-in for the client's source of a command.
package net.minecraft.command;

/**
 * Empty here; the client's interface declares many methods.
 */
public interface ICommandSender {
}
