/*
 * Cancellable event for one player hitting another, built from an EntityDamageByEntityEvent whose
 * damager and victim are both Players.
 */
package net.torbetec.sentinel.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerDamagePlayerEvent extends Event implements Cancellable {

	
	private final Player damager;
	private final Player damaged;
	private boolean cancelled = false;
	/**
	 * One list shared by every instance and returned by both handler getters.
	 */
	private static final HandlerList handlers = new HandlerList();
	
	public PlayerDamagePlayerEvent(EntityDamageByEntityEvent e) {
		// Both casts throw ClassCastException unless damager and entity are Players;
		// CustomEventListener checks both before building this.
		this.damager = (Player) e.getDamager();
		this.damaged = (Player) e.getEntity();
	}
	
	public HandlerList getHandlers() {
		return handlers;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
	
	public static HandlerList getHandlerList() {
		return handlers;
	}
	
	public Player getDamager() {
		return damager;
	}
	public Player getDamaged() {
		return damaged;
	}
	
}
