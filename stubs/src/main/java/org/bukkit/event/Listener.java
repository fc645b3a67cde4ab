// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.event;

public interface Listener {
}
