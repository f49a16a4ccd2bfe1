// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.*;

public class BukkitScheduler {

	long tick;
	Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	/**
	 * Ticks pass only here; Bukkit's clock runs itself.
	 */
	public void pass(long ticks) {
		tick += ticks;
		for (Runnable task : new ArrayList<Runnable>(tasks.keySet())) {
			if (tasks.get(task) <= tick) {
				tasks.remove(task);
				task.run();
			}
		}
	}

}
