// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.command;

/** A command that a plugin declares in its plugin.yml. */
public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name);
        // As on the real server, a command with no usage in plugin.yml has "/<command>".
        this.usage = usage == null ? "/<command>" : usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        if (executor == null) {
            sender.sendMessage("Unknown command");
        } else if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
