/*
 * Creates a fresh wing state for each joining player, replacing any entry under the same name, and
 * loads their stored data. It restarts the wings when both the saved ID and type are non-zero, and
 * suppresses the join broadcast.
 */
package me.GalroRo.Bukkit.Wings.Listeners;

import me.GalroRo.Bukkit.Wings.Main;
import me.GalroRo.Bukkit.Wings.Utils.SUtils;
import me.GalroRo.Bukkit.Wings.Utils.WPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
    @EventHandler
    public void onPJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        Main.wplayer.put(p.getName(),new WPlayer(p));
        WPlayer wp = Main.getPlayer(p.getName());
        wp.loadData();
        if(wp.getWingsID() != 0 && wp.getWingsType() != 0){
            // The color is looked up from the wing ID, because only the ID and type come back from
            // loadData.
            wp.setWingsColor(SUtils.getClrByID(wp.getWingsID()));
            wp.setWingsType(wp.getWingsType());
            wp.setEnable(true);
            wp.startWings();
        }
        // Runs after loadData and the restart.
        SUtils.createPlayer(p);
        e.setJoinMessage(null);
    }
}
