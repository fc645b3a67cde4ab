// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
    private final HumanEntity whoClicked;
    private final Inventory clickedInventory;
    private final int rawSlot;
    private boolean cancelled;

    /** clickedInventory is null for a click outside any inventory. */
    public InventoryClickEvent(HumanEntity whoClicked, Inventory clickedInventory, int rawSlot) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
