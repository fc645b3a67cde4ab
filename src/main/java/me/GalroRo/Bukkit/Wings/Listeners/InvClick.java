/*
 * Drives the wings menu. Clicks are recognised by comparing inventory titles with the shared
 * menu's title. The disable slot clears the player's wing state. A slot matching a configured wing
 * switches the player to that wing if they hold its permission. The drawing task is started only
 * when wings were off.
 */
package me.GalroRo.Bukkit.Wings.Listeners;

import me.GalroRo.Bukkit.Wings.Main;
import me.GalroRo.Bukkit.Wings.Utils.GuiBuilder;
import me.GalroRo.Bukkit.Wings.Utils.SUtils;
import me.GalroRo.Bukkit.Wings.Utils.Settings;
import me.GalroRo.Bukkit.Wings.Utils.WPlayer;
import me.GalroRo.Bukkit.Wings.Utils.WingsBuilder;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClick implements Listener {
    @EventHandler
    public void onClickMainGui(InventoryClickEvent e){
        // Raw slots 0 to 53 are the 54 menu slots, so a raw slot here equals the menu slot the
        // item was placed in.
        Player p = (Player) e.getWhoClicked();
        WPlayer wp = Main.getPlayer(p.getName());
        // A shift-click in the player's own inventory would move the item into the open GUI.
        if(e.isShiftClick() && e.getInventory().getName().equalsIgnoreCase(GuiBuilder.MainGui.getTitle())){
            e.setCancelled(true);
        }
        // Clicks outside any inventory have no clicked inventory
        if(e.getClickedInventory() != null && e.getClickedInventory().getName().equalsIgnoreCase(GuiBuilder.MainGui.getTitle())){
            e.setCancelled(true);
            if(e.getRawSlot() == 40){
                // A zero ID and type means no wings, since Join restores wings only when both are
                // non-zero after loading.
                wp.setEnable(false);
                wp.setWingsID(0);
                wp.setWingsType(0);
                p.sendMessage(Settings.msg_wings_disable);
                p.closeInventory();
            }else{
                // Each wing is checked against the slot. A matching wing without the permission
                // does nothing and sends no message.
                for(WingsBuilder b : Main.wings){
                    if(e.getRawSlot() == b.getSlot()){
                        if(p.hasPermission(b.getPermForAngel())){
                            // When wings are already on, only the type, ID and color are swapped,
                            // so startWings is not called a second time.
                            if(!wp.isEnable()){
                                // Type 2 is the second argument that every WingsBuilder in Main is
                                // built with.
                                wp.setWingsType(2);
                                wp.setWingsID(b.getID());
                                wp.setEnable(true);
                                wp.setWingsColor(SUtils.getClr(b.getColor()));
                                wp.startWings();
                                p.sendMessage(Settings.msg_wings_enable.replaceAll("%wings%",b.getName()));
                                p.closeInventory();
                            }else{
                                wp.setWingsType(2);
                                wp.setWingsID(b.getID());
                                wp.setWingsColor(SUtils.getClr(b.getColor()));
                                p.sendMessage(Settings.msg_wings_enable.replaceAll("%wings%",b.getName()));
                                p.closeInventory();
                            }
                        }
                    }
                }
            }
        }
    }
}
