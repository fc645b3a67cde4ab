package me.GalroRo.Bukkit.Wings.Packets;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * Particles sent to the players near a point.
 */
public enum ParticleEffect {
    REDSTONE(Particle.REDSTONE);

    private final Particle particle;

    ParticleEffect(Particle particle) {
        this.particle = particle;
    }

    /**
     * Sends one particle in the given colour at center to each player of its world within range
     * blocks of it.
     */
    public void display(OrdinaryColor color, Location center, double range) {
        for (Player player : center.getWorld().getPlayers()) {
            if (player.getLocation().distance(center) <= range) {
                // A count of 0 makes the three offsets the colour, each from 0 to 1.
                player.spawnParticle(particle, center, 0, color.red / 255D, color.green / 255D, color.blue / 255D, 1);
            }
        }
    }

    /**
     * Red, green and blue, each from 0 to 255.
     */
    public static class OrdinaryColor {
        private final int red;
        private final int green;
        private final int blue;

        public OrdinaryColor(int red, int green, int blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }
    }
}
