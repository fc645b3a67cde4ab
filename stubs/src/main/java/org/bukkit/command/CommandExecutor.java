// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.command;

public interface CommandExecutor {
    /** Returns false to have the command's usage from plugin.yml sent. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
