// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Static access to the running server.
 */
public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static void setServer(final Server server) {
		// Overwrites any server set before; Bukkit's own setServer throws when a server is already
		// set.
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static boolean dispatchCommand(final CommandSender sender, final String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}

	public static int broadcastMessage(final String message) {
		return server.broadcastMessage(message);
	}

}
