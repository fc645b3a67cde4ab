/*
 * Plugin entry point holding the shared static state: online players' wing state by name, the wing
 * list and the plugin instance. onEnable runs in a fixed order. Settings are loaded first, then
 * the wings are built with lore from Settings, the menu is built from the wings, the database is
 * connected and tables are made, and only then are the command and listeners registered. onDisable
 * saves every tracked player before closing the connection.
 */
package me.GalroRo.Bukkit.Wings;

import java.util.ArrayList;
import java.util.HashMap;

import me.GalroRo.Bukkit.Wings.Commands.Wings;
import me.GalroRo.Bukkit.Wings.Listeners.InvClick;
import me.GalroRo.Bukkit.Wings.Listeners.Join;
import me.GalroRo.Bukkit.Wings.Listeners.Quit;
import me.GalroRo.Bukkit.Wings.Utils.Config;
import me.GalroRo.Bukkit.Wings.Utils.GuiBuilder;
import me.GalroRo.Bukkit.Wings.Utils.MySQL;
import me.GalroRo.Bukkit.Wings.Utils.SUtils;
import me.GalroRo.Bukkit.Wings.Utils.Settings;
import me.GalroRo.Bukkit.Wings.Utils.WPlayer;
import me.GalroRo.Bukkit.Wings.Utils.WingsBuilder;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Join adds a player under their name and Quit removes them. getPlayer returns null for a name
     * not in the map.
     */
    public static HashMap<String, WPlayer> wplayer = new HashMap<String, WPlayer>();
    public static ArrayList<WingsBuilder> wings = new ArrayList<WingsBuilder>();

    /**
     * Set at the start of onEnable; Config.load and the register methods read it, so they need
     * onEnable to have begun.
     */
    public static Main plugin;

    @Override
    public void onEnable() {
        plugin = this;
        plugin.getConfig().options().copyDefaults(true);
        // Writes config.yml with every default first, since Config.load reads that file.
        plugin.saveConfig();
        Config.load();
        // Must follow Config.load, since each item takes Settings.gui_wings_all_lore.
        BuildSecondWings();
        // Places an item for each entry in wings, so it comes after the wings are built.
        GuiBuilder.BuildMainGui();
        MySQL.connect();
        // Needs the connection opened on the line before.
        SUtils.createTables();
        registerCommands();
        // Listeners come last, so no join or click arrives before the menu and database are ready.
        registerEvents();
    }

    @Override
    public void onDisable() {
        // A stop or reload sends no quit, so the online players are saved here.
        for (WPlayer wp : wplayer.values()) {
            wp.uploadData();
        }
        // Runs after the loop, so every upload still has a connection.
        MySQL.disconnect();
    }

    public static WPlayer getPlayer(String name){
        return wplayer.get(name);
    }

    /**
     * Defines seven wings with IDs 1 to 7 at slots 19 to 25, the third row of the 54-slot menu
     * from its second to its eighth column. A new wing needs an unused ID and a slot other than
     * 40, which is the disable button.
     */
    public static void BuildSecondWings(){
        new WingsBuilder(1,2)
                .setSlot(19)
                .setColor(SUtils.Clz.white)
                .setName("white")
                .setItem(SUtils.createItem(Material.BONE,false,1,"§fWhite", Settings.gui_wings_all_lore))
                .Build();

        new WingsBuilder(2,2)
                .setSlot(20)
                .setColor(SUtils.Clz.black)
                .setName("black")
                .setItem(SUtils.createDyeItem(DyeColor.BLACK,1,"§0Black", Settings.gui_wings_all_lore))
                .Build();

        new WingsBuilder(3,2)
                .setSlot(21)
                .setColor(SUtils.Clz.red)
                .setName("red")
                .setItem(SUtils.createDyeItem(DyeColor.RED,1,"§cRed", Settings.gui_wings_all_lore))
                .Build();

        new WingsBuilder(4,2)
                .setSlot(22)
                .setColor(SUtils.Clz.yellow)
                .setName("yellow")
                .setItem(SUtils.createDyeItem(DyeColor.YELLOW,1,"§eYellow", Settings.gui_wings_all_lore))
                .Build();

        new WingsBuilder(5,2)
                .setSlot(23)
                .setColor(SUtils.Clz.green)
                .setName("green")
                .setItem(SUtils.createDyeItem(DyeColor.GREEN,1,"§2Green", Settings.gui_wings_all_lore))
                .Build();

        new WingsBuilder(6,2)
                .setSlot(24)
                .setColor(SUtils.Clz.blue)
                .setName("blue")
                .setItem(SUtils.createItem(Material.WATER_BUCKET,false,1,"§1Blue", Settings.gui_wings_all_lore))
                .Build();

        new WingsBuilder(7,2)
                .setSlot(25)
                .setColor(SUtils.Clz.purple)
                .setName("purple")
                .setItem(SUtils.createDyeItem(DyeColor.PURPLE,1,"§5Violet", Settings.gui_wings_all_lore))
                .Build();
    }

    public static void registerCommands(){
        // getPluginCommand returns null unless a command named wings is declared in the plugin
        // description.
        plugin.getServer().getPluginCommand("wings").setExecutor(new Wings());
    }

    public static void registerEvents(){
        plugin.getServer().getPluginManager().registerEvents(new Join(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new Quit(), plugin);
        plugin.getServer().getPluginManager().registerEvents(new InvClick(), plugin);
    }
}
