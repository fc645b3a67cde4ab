// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(Player player, String quitMessage) {
        super(player, quitMessage);
    }

    public String getQuitMessage() {
        return message;
    }

    public void setQuitMessage(String quitMessage) {
        message = quitMessage;
    }
}
