/*
 * Copies values from config.yml into the static fields of Settings. It then turns & color codes
 * into § and fills %prefix% into the messages, the menu title and the disable item name.
 */
package me.GalroRo.Bukkit.Wings.Utils;

import java.io.File;

import me.GalroRo.Bukkit.Wings.Main;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
    public static Configuration cfg;
    public static File cfgf;

    public static void load(){
        cfgf = new File(Main.plugin.getDataFolder(), "config.yml");
        // Reads the file directly rather than through getConfig, so it depends on Main having
        // saved the defaults to disk first.
        cfg = YamlConfiguration.loadConfiguration(cfgf);

        Settings.sql_user = cfg.getString("MySQL.User");
        Settings.sql_password = cfg.getString("MySQL.Password");
        Settings.sql_base = cfg.getString("MySQL.Base");
        Settings.sql_host = cfg.getString("MySQL.Host");
        Settings.sql_table = cfg.getString("MySQL.Table_Name");

        Settings.msg_wings_prefix = cfg.getString("Messages.Prefix");
        Settings.msg_perms_requer = cfg.getString("Messages.Permissions");
        Settings.msg_wings_enable = cfg.getString("Messages.Wings.Enable");
        Settings.msg_wings_disable = cfg.getString("Messages.Wings.Disable");

        Settings.gui_wings_title = cfg.getString("Gui.Title");
        Settings.gui_wings_disable = cfg.getString("Gui.Disable.Name");
        // Neither lore list passes through applyReplacement, so & in lore is left as it is.
        Settings.gui_wings_disable_lore = cfg.getStringList("Gui.Disable.Lore");
        Settings.gui_wings_all_lore = cfg.getStringList("Gui.Wings.Lore");

        applyReplacement();
    }

    private static void applyReplacement(){
        // The prefix is converted first, so every string it is put into receives § codes:
        // "&cWings" becomes "§cWings".
        Settings.msg_wings_prefix = Settings.msg_wings_prefix.replaceAll("&","§");
        Settings.msg_perms_requer = Settings.msg_perms_requer.replaceAll("&","§").
                replaceAll("%prefix%",Settings.msg_wings_prefix);
        Settings.msg_wings_enable = Settings.msg_wings_enable.replaceAll("&","§").
                replaceAll("%prefix%",Settings.msg_wings_prefix);
        Settings.msg_wings_disable = Settings.msg_wings_disable.replaceAll("&","§").
                replaceAll("%prefix%",Settings.msg_wings_prefix);

        // The converted title is what InvClick compares against to recognise the menu, so it must
        // match the inventory built from it.
        Settings.gui_wings_title = Settings.gui_wings_title.replaceAll("&","§").
                replaceAll("%prefix%",Settings.msg_wings_prefix);
        Settings.gui_wings_disable = Settings.gui_wings_disable.replaceAll("&","§").
                replaceAll("%prefix%",Settings.msg_wings_prefix);
    }
}
