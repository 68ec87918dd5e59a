// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Not cancellable, unlike Bukkit's.
 */
public class PlayerItemConsumeEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final Player player;

	public PlayerItemConsumeEvent(final Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

}
