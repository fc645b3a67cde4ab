// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class World {
    private final List<Player> players = new ArrayList<Player>();

    /** The players online in this world; the server adds them on join and removes them on quit. */
    public List<Player> getPlayers() {
        return players;
    }
}
