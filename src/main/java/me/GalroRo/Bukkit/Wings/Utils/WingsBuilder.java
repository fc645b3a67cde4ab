/*
 * Describes one selectable wing option by its id, type, name, menu item, slot and color. Chained
 * setters fill it in, and Build registers the object in the shared Main.wings collection.
 * Permission strings are built from the name.
 */
package me.GalroRo.Bukkit.Wings.Utils;

import me.GalroRo.Bukkit.Wings.Main;

import org.bukkit.inventory.ItemStack;

public class WingsBuilder {

	private String wingsName;
	private ItemStack item;
	private int slot;

	private boolean Finished;

	private int type;
	private int id;

	private SUtils.Clz color;

	private String perm;

	public WingsBuilder(int id, int type) {
		this.id = id;
		this.type = type;
	}

	public int getID() {
		return id;
	}

	public String getName() {
		return wingsName;
	}

	public WingsBuilder setName(String name) {
		this.wingsName = name;
		return this;
	}

	public WingsBuilder setSlot(int slot) {
		this.slot = slot;
		return this;
	}

	/**
	 * Appends the name as the last node, so the name Gold gives Wings.Use.Angel.Gold. A name that
	 * was never set gives a node ending in null.
	 */
	public String getPermForAngel() {
		return "Wings.Use.Angel." + wingsName;
	}

	public String getPermForBatter() {
		return "Wings.Use.batterfly." + wingsName;
	}

	public int getSlot() {
		return slot;
	}

	public WingsBuilder setItem(ItemStack item) {
		this.item = item;
		return this;
	}

	public ItemStack getItem() {
		return item;
	}

	public int getType() {
		return type;
	}

	public WingsBuilder setColor(SUtils.Clz clr) {
		this.color = clr;
		return this;
	}

	public SUtils.Clz getColor() {
		return color;
	}

	public boolean isFinished() {
		return Finished;
	}

	/**
	 * Passes this same object to the collection, so setter calls made after Build still change the
	 * registered entry.
	 */
	public void Build() {
		Main.wings.add(this);
	}
}
