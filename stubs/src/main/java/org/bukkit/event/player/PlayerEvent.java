// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
    private final Player player;
    /** What the server prints for the event; null when nothing is shown. */
    protected String message;

    public PlayerEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }
}
