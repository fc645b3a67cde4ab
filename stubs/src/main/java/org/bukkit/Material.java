// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit;

public enum Material {
    BONE, WATER_BUCKET, LAVA_BUCKET, INK_SACK
}
