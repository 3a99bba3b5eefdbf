// Stand-in for the mod loader's (Forge's) handler of client-side commands.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new HashMap<>();

    /** Registers a command under its name and each alias. */
    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) {
            // An alias here replaces even another command's own name, which the client's handler
            // keeps.
            commands.put(alias, command);
        }
        return command;
    }

    /** Runs a typed "/..." line; false when it names no registered command. */
    public boolean executeCommand(ICommandSender sender, String line) throws CommandException {
        String[] words = line.substring(1).split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) {
            return false;
        }
        // A denied sender is skipped with no message, where Forge reports it in chat.
        if (command.func_71519_b(sender)) {
            // A CommandException goes to the caller; Forge catches it and shows its message.
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        }
        return true;
    }

    /** The completions of a partial "/name ..." line. */
    public List<String> complete(ICommandSender sender, String line) {
        String[] words = line.substring(line.startsWith("/") ? 1 : 0).split(" ", -1);
        ICommand command = words.length > 1 && line.startsWith("/") ? commands.get(words[0]) : null;
        List<String> completions = command == null ? null : command.func_180525_a(sender, Arrays.copyOfRange(words, 1, words.length), null);
        return completions == null ? Collections.<String>emptyList() : completions;
    }
}
