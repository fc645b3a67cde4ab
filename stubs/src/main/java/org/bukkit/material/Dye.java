// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.material;

import org.bukkit.DyeColor;

public class Dye extends MaterialData {
    private DyeColor color;

    public void setColor(DyeColor color) {
        this.color = color;
    }
}
