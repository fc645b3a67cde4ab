// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final Inventory clickedInventory;
    private final int rawSlot;
    private final boolean shiftClick;
    private boolean cancelled;

    /**
     * inventory is the upper one of the clicker's view; clickedInventory is null for a click outside
     * any inventory.
     */
    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, Inventory clickedInventory, int rawSlot,
            boolean shiftClick) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.clickedInventory = clickedInventory;
        this.rawSlot = rawSlot;
        this.shiftClick = shiftClick;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public boolean isShiftClick() {
        return shiftClick;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
