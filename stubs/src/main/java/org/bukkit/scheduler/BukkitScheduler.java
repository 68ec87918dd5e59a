// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/**
 * Runs sync tasks in ticks as the server ticks; tasks due in one tick run in the order they were
 * scheduled.
 */
public class BukkitScheduler {

	private static final class Task {
		private final Runnable runnable;
		private final long period;
		private long next;

		private Task(final Runnable runnable, final long next, final long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new TreeMap<>();
	private int nextId = 1;
	private long currentTick;

	public int scheduleSyncDelayedTask(final Plugin plugin, final Runnable task, final long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/**
	 * A period of 0 or less runs the task once.
	 */
	public int scheduleSyncRepeatingTask(final Plugin plugin, final Runnable task, final long delay, final long period) {
		// The plugin is ignored here, whereas Bukkit checks it is enabled and ties the task to it.
		tasks.put(nextId, new Task(task, currentTick + Math.max(1, delay), period));
		return nextId++;
	}

	public void cancelTask(final int taskId) {
		tasks.remove(taskId);
	}

	public void tick() {
		currentTick++;
		for (final Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			final Task task = entry.getValue();
			if (task.next > currentTick || tasks.get(entry.getKey()) != task) {
				continue;
			}
			if (task.period > 0) {
				task.next = currentTick + task.period;
			} else {
				tasks.remove(entry.getKey());
			}
			try {
				task.runnable.run();
			} catch (final RuntimeException e) {
				Logger.getLogger("Minecraft").log(Level.WARNING, "Task " + entry.getKey() + " threw an exception", e);
			}
		}
	}

}
