/*
 * Registers the five check and notification listeners with the server's plugin manager under the
 * Core plugin, then installs the help executor for the sentinel command.
 */
package net.torbetec.sentinel;

import net.torbetec.sentinel.checks.combat.CheckCombatListener;
import net.torbetec.sentinel.checks.movement.CheckMovementListener;
import net.torbetec.sentinel.checks.world.CheckWorldListener;
import net.torbetec.sentinel.commands.CommandHelp;
import net.torbetec.sentinel.listeners.CustomEventListener;
import net.torbetec.sentinel.listeners.NotifierInterceptorListener;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class GameSession {

	public Listener[] listeners = new Listener[] { new CheckCombatListener(),
			new CheckMovementListener(), new CheckWorldListener(),
			new NotifierInterceptorListener(), new CustomEventListener() };

	public GameSession() {
		for (final Listener listener : listeners) {
			Bukkit.getPluginManager().registerEvents(listener,
					Core.getInstance());
		}
		// getCommand only finds commands declared in the plugin descriptor, and Core's instance
		// must already be set when this runs.
		Core.getInstance()
				.getCommand("sentinel")
				.setExecutor(new CommandHelp());
	}

}
