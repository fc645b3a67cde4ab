// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit;

public enum DyeColor {
    BLACK(15), RED(14), YELLOW(4), GREEN(13), PURPLE(10);

    private final byte data;

    DyeColor(int data) {
        this.data = (byte) data;
    }

    /** The wool data value of this colour. */
    public byte getData() {
        return data;
    }
}
