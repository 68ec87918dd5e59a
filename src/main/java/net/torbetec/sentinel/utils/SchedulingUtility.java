/*
 * Wraps the Bukkit scheduler to run tasks on the main thread, timed in ticks and owned by the Core
 * plugin instance; the id that begin returns is what stop cancels.
 */
package net.torbetec.sentinel.utils;

import net.torbetec.sentinel.Core;

import org.bukkit.Bukkit;

public class SchedulingUtility {
	public static void stop(int taskId) {
		Bukkit.getScheduler().cancelTask(taskId);
	}
	public static int begin(Runnable r, int period) {
		// The first run also waits one full period.
		return Bukkit.getScheduler().scheduleSyncRepeatingTask(Core.getInstance(), r, period, period);
	}
	public static void run(Runnable r, int delay) {
		Bukkit.getScheduler().scheduleSyncDelayedTask(Core.getInstance(), r, delay);
	}
}
