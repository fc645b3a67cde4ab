/*
 * Holds one player's wing settings (type, id, color, enabled flag) and draws particle wings around
 * that player. startWings schedules a repeating task that reads these shared fields on every run.
 * It draws the first pattern when type is 1 and the second otherwise, and it cancels itself once
 * the enabled flag is cleared. loadData and uploadData copy type and id between this object and
 * SUtils storage, keyed by the player's UUID string.
 */
package me.GalroRo.Bukkit.Wings.Utils;

import me.GalroRo.Bukkit.Wings.Main;
import me.GalroRo.Bukkit.Wings.Packets.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class WPlayer {

	private Player player;
	private ParticleEffect.OrdinaryColor wingsColor;
	private int type;
	private boolean isEnable;
	private int id;

	public WPlayer(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public ParticleEffect.OrdinaryColor getWingsColor() {
		return wingsColor;
	}

	public void setWingsColor(ParticleEffect.OrdinaryColor clr) {
		this.wingsColor = clr;
	}

	public void setEnable(boolean value) {
		this.isEnable = value;
	}

	public boolean isEnable() {
		return isEnable;
	}

	/**
	 * Each call starts a new timer with a 5-tick delay and a 5-tick period, so calling it twice
	 * while enabled draws the wings twice per period. Set enable to true first, or the task
	 * cancels on its first run.
	 */
	public void startWings() {
		new BukkitRunnable() {
			@Override
			public void run() {
				if (isEnable) {
					if (type == 1) {
						SpawnWingsFirst(wingsColor, wingsColor, wingsColor);
					} else {
						SpawnWingsSecond();
					}
				} else {
					cancel();
				}
			}
		}.runTaskTimer(Main.plugin, 5, 5);
	}

	public void setWingsType(int type) {
		this.type = type;
	}

	public void setWingsID(int id) {
		this.id = id;
	}

	public int getWingsType() {
		return type;
	}

	public int getWingsID() {
		return id;
	}

	/**
	 * Replaces only type and id. The color and the enabled flag keep their current values.
	 */
	public void loadData() {
		this.type = SUtils.getWingsType(player.getUniqueId().toString());
		this.id = SUtils.getWingsID(player.getUniqueId().toString());
	}

	public void uploadData() {
		SUtils.setWingsID(player.getUniqueId().toString(), id);
		SUtils.setWingsType(player.getUniqueId().toString(), type);
	}

	public void SpawnWingsFirst(ParticleEffect.OrdinaryColor primary, ParticleEffect.OrdinaryColor secondary,
			ParticleEffect.OrdinaryColor tertiary) {
		// Pitch 0 keeps getDirection horizontal. The base point sits 1.8 blocks up and 0.2 blocks
		// behind the facing direction.
		Location loc = player.getLocation().clone();
		loc.setPitch(0F);
		loc.add(0, 1.8, 0);

		loc.add(loc.getDirection().multiply(-0.2));

		Location loc1 = loc.clone();
		// Turning the yaw by +110 points one wing's spine sideways and back. loc2 to loc6 lie 1.0,
		// 0.8, 0.6, 0.4 and 0.2 blocks out along it.
		loc1.setYaw(loc1.getYaw() + 110);

		Location loc2 = loc1.clone().add(loc1.getDirection().multiply(1));
		ParticleEffect.REDSTONE.display(secondary, loc2.add(0, 0.8, 0), 30);

		Location loc3 = loc1.clone().add(loc1.getDirection().multiply(0.8));
		ParticleEffect.REDSTONE.display(secondary, loc3.add(0, 0.6, 0), 30);

		Location loc4 = loc1.clone().add(loc1.getDirection().multiply(0.6));
		ParticleEffect.REDSTONE.display(secondary, loc4.add(0, 0.4, 0), 30);

		Location loc5 = loc1.clone().add(loc1.getDirection().multiply(0.4));
		// The particle goes on a clone, so loc5 stays at base height. The first loop step then
		// moves loc5 to -0.2, the same height drawn here, while loc6 continues from -0.2 down to
		// -0.4.
		ParticleEffect.REDSTONE.display(secondary, loc5.clone().add(0, -0.2, 0), 30);

		Location loc6 = loc1.clone().add(loc1.getDirection().multiply(0.2));
		ParticleEffect.REDSTONE.display(secondary, loc6.add(0, -0.2, 0), 30);

		// Each of the 4 steps lowers every point by 0.2 because add mutates the location. For
		// example, loc2 goes from 0.8 to 0.6, 0.4, 0.2 and 0.0. The outer point always uses
		// secondary. Inner points use primary for steps 1 to 3 and secondary for step 4, and a
		// non-null tertiary replaces the colors of steps 3 and 4.
		for (int i = 0; i <= 3; i++) {
			ParticleEffect.OrdinaryColor clr;
			int current = i + 1;
			clr = current == 4 ? secondary : primary;
			if (tertiary != null && (current == 4 || current == 3)) {
				clr = tertiary;
			}

			ParticleEffect.REDSTONE.display(secondary, loc2.add(0, -0.2, 0), 30);
			ParticleEffect.REDSTONE.display(clr, loc3.add(0, -0.2, 0), 30);
			ParticleEffect.REDSTONE.display(clr, loc4.add(0, -0.2, 0), 30);
			ParticleEffect.REDSTONE.display(clr, loc5.add(0, -0.2, 0), 30);
			ParticleEffect.REDSTONE.display(clr, loc6.add(0, -0.2, 0), 30);
		}

		// Mirrors the wing above by turning the yaw -110 from the same base point.
		Location loc2_1 = loc.clone();
		loc2_1.setYaw(loc2_1.getYaw() - 110);

		Location loc2_2 = loc2_1.clone().add(loc2_1.getDirection().multiply(1));
		ParticleEffect.REDSTONE.display(secondary, loc2_2.add(0, 0.8, 0), 30);

		Location loc2_3 = loc2_1.clone().add(loc2_1.getDirection().multiply(0.8));
		ParticleEffect.REDSTONE.display(secondary, loc2_3.add(0, 0.6, 0), 30);

		Location loc2_4 = loc2_1.clone().add(loc2_1.getDirection().multiply(0.6));
		ParticleEffect.REDSTONE.display(secondary, loc2_4.add(0, 0.4, 0), 30);

		Location loc2_5 = loc2_1.clone().add(loc2_1.getDirection().multiply(0.4));
		ParticleEffect.REDSTONE.display(secondary, loc2_5.clone().add(0, -0.2, 0), 30);

		Location loc2_6 = loc2_1.clone().add(loc2_1.getDirection().multiply(0.2));
		ParticleEffect.REDSTONE.display(secondary, loc2_6.add(0, -0.2, 0), 30);

		for (int i = 0; i <= 3; i++) {
			ParticleEffect.OrdinaryColor clr;
			int current = i + 1;
			clr = current == 4 ? secondary : primary;
			if (tertiary != null && (current == 4 || current == 3)) {
				clr = tertiary;
			}

			ParticleEffect.REDSTONE.display(secondary, loc2_2.add(0, -0.2, 0), 30);
			ParticleEffect.REDSTONE.display(clr, loc2_3.add(0, -0.2, 0), 30);
			ParticleEffect.REDSTONE.display(clr, loc2_4.add(0, -0.2, 0), 30);
			ParticleEffect.REDSTONE.display(clr, loc2_5.add(0, -0.2, 0), 30);
			ParticleEffect.REDSTONE.display(clr, loc2_6.add(0, -0.2, 0), 30);
		}
	}

	/**
	 * Uses the feet height with no vertical offset and the wing color for every color argument. It
	 * returns early when no color is set.
	 */
	public void SpawnWingsSecond() {
		int degrees = 75;
		Location loc = player.getLocation().clone();
		loc.setPitch(0F);
		loc.add(0, 0, 0);
		loc.add(loc.getDirection().multiply(-0.2));

		loc.setYaw(loc.getYaw() + degrees);
		Location loc0 = loc.clone();

		ParticleEffect.OrdinaryColor clr_d = wingsColor;
		ParticleEffect.OrdinaryColor in_clr = wingsColor;
		if (clr_d == null && in_clr == null) {
			return;
		}
		try {
			SUtils.Display(loc, loc0, clr_d, in_clr, clr_d);
		} catch (Exception e) {
			Bukkit.getServer().getConsoleSender()
					.sendMessage("SuperTrails: Can't display wings ." + e.getMessage());
		}

		// The location is rebuilt because loc was already turned +75. Turning -75 from a fresh
		// location gives the opposite side.
		loc = player.getLocation().clone();
		loc.setPitch(0F);
		loc.add(0, 0, 0);
		loc.add(loc.getDirection().multiply(-0.2));

		loc.setYaw(loc.getYaw() - degrees);
		loc0 = loc.clone();
		// This call is outside the try, so an exception from the second side reaches the scheduled
		// task instead of being logged.
		SUtils.Display(loc, loc0, clr_d, in_clr, clr_d);

	}

}
