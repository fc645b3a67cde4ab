// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private boolean cancelled;
    private long nextRun;
    private long period;

    /** Runs this task delay ticks from now, then every period ticks until it is cancelled. */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.period = period;
        nextRun = Bukkit.getServer().getCurrentTick() + delay;
        Bukkit.getServer().schedule(this);
    }

    public void cancel() {
        cancelled = true;
    }

    /** Called by the server on each tick; false once the task is cancelled. */
    public boolean tick(long currentTick) {
        if (!cancelled && currentTick >= nextRun) {
            nextRun = currentTick + period;
            try {
                run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return !cancelled;
    }
}
