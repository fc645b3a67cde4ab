/*
 * Handles the wings command. A player with either permission gets the one shared menu inventory
 * opened, and anyone else gets the permission message. A console sender is refused only when it
 * gives no arguments.
 */
package me.GalroRo.Bukkit.Wings.Commands;

import me.GalroRo.Bukkit.Wings.Utils.GuiBuilder;
import me.GalroRo.Bukkit.Wings.Utils.Settings;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Wings implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(!(sender instanceof Player)){
            // With one or more arguments a console sender falls through and is sent nothing.
            if(args.length == 0){
                sender.sendMessage("The command can not be executed through the console");
                return true;
            }
        }else{
            Player p = (Player) sender;
            if(p.hasPermission("Wings.open") || p.hasPermission("Wings.*")){
                p.openInventory(GuiBuilder.MainGui);
            }else{
                p.sendMessage(Settings.msg_perms_requer);
            }
        }
        // Returning true, since returning false makes Bukkit send the command's usage text.
        return true;
    }
}
