// Stand-in for the client's chat command.
package net.minecraft.command;

import java.util.List;

import net.minecraft.util.BlockPos;

public interface ICommand extends Comparable<ICommand> {
    /** The command's name. */
    String func_71517_b();

    /** The usage text. */
    String func_71518_a(ICommandSender sender);

    /** The aliases. */
    List<String> func_71514_a();

    /** Runs the command with the words after its name. */
    void func_71515_b(ICommandSender sender, String[] args) throws CommandException;

    /** Whether the sender may run it. */
    boolean func_71519_b(ICommandSender sender);

    /** The completions of the last word. */
    List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos);

    /** Whether the word at index is a player name. */
    boolean func_82358_a(String[] args, int index);
}
