// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.material;

/** Extra data of an item or block, such as a dye's colour. */
public class MaterialData {
}
