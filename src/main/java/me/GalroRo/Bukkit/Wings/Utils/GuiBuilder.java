/*
 * Builds the single shared 54-slot menu with no holder, titled from Settings. Each wing's item
 * goes in its slot, and the disable item goes in slot 40, which InvClick treats as turning wings
 * off.
 */
package me.GalroRo.Bukkit.Wings.Utils;

import me.GalroRo.Bukkit.Wings.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class GuiBuilder {
    public static Inventory MainGui;

    public static void BuildMainGui(){
        MainGui = Bukkit.createInventory(null,54,Settings.gui_wings_title);
        for(WingsBuilder b : Main.wings){
            MainGui.setItem(b.getSlot(),b.getItem());
        }
        MainGui.setItem(40,SUtils.createItem(Material.LAVA_BUCKET,false,1,Settings.gui_wings_disable,Settings.gui_wings_disable_lore));
    }
}
