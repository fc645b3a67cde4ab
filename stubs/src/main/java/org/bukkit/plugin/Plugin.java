// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.plugin;

public interface Plugin {
}
