package me.GalroRo.Bukkit.Wings.Listeners;

import me.GalroRo.Bukkit.Wings.Main;
import me.GalroRo.Bukkit.Wings.Utils.WPlayer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {
    @EventHandler
    public void onPQuit(PlayerQuitEvent e){
        WPlayer wp = Main.getPlayer(e.getPlayer().getName());
        // Data is saved before the entry is removed, after which getPlayer returns null for this
        // name.
        wp.uploadData();
        // The drawing task ends at its next run, so no wings stay behind where the player left.
        wp.setEnable(false);
        Main.wplayer.remove(e.getPlayer().getName());
        e.setQuitMessage(null);
    }
}
