// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** An online player; what the server shows the player is printed with the player's name first. */
public class Player implements HumanEntity, CommandSender {
    private final String name;
    private final UUID uniqueId;
    private final Set<String> permissions = new HashSet<String>();
    private final Inventory inventory = new Inventory(null, 36, "Inventory");
    private Location location;
    private Inventory openInventory;

    public Player(String name, Location location, String... permissions) {
        this.name = name;
        // An offline-mode server derives the UUID from the name.
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
        for (String permission : permissions) {
            this.permissions.add(permission.toLowerCase(Locale.ROOT));
        }
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission.toLowerCase(Locale.ROOT));
    }

    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location to) {
        location = to.clone();
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * With no inventory open this gives null, while Bukkit gives the player's own inventory view.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory opened) {
        openInventory = opened;
        show("opens \"" + opened.getTitle() + "\"");
        for (int slot = 0; slot < opened.getSize(); slot++) {
            ItemStack item = opened.getItem(slot);
            if (item != null) {
                show("  " + slot + " " + item.getType() + " " + item.getDurability() + " " + item.getItemMeta().getDisplayName());
            }
        }
    }

    /**
     * No close event is fired here; Bukkit fires an InventoryCloseEvent.
     */
    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            show("closes the inventory");
        }
    }

    @Override
    public void sendMessage(String message) {
        show(message);
    }

    /** With count 0 the three offsets are the particle's colour, from 0 to 1. */
    public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ,
            double extra) {
        // Nothing is spawned, and count and extra are ignored; a colour offset of 1.0 prints as
        // 255.
        show(String.format(Locale.ROOT, "%s %d %d %d %.2f %.2f %.2f", particle, Math.round(offsetX * 255),
                Math.round(offsetY * 255), Math.round(offsetZ * 255), at.getX(), at.getY(), at.getZ()));
    }

    private void show(String line) {
        Bukkit.getServer().print("[" + name + "] " + line);
    }
}
