/*
 * Cancellable event for a player hitting any entity, built from a Bukkit
 * EntityDamageByEntityEvent; the listener that creates it copies the source event's cancelled
 * state in before calling it.
 */
package net.torbetec.sentinel.events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PlayerDamageEntityEvent extends Event implements Cancellable {

	
	private final Player damager;
	private final Entity damaged;
	private boolean cancelled = false;
	/**
	 * One list shared by every instance, which Bukkit finds through the static getHandlerList.
	 */
	private static final HandlerList handlers = new HandlerList();
	
	public PlayerDamageEntityEvent(EntityDamageByEntityEvent e) {
		// The cast throws ClassCastException unless the damager is a Player, so callers must check
		// that first.
		this.damager = (Player) e.getDamager();
		this.damaged = e.getEntity();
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
	public Entity getDamaged() {
		return damaged;
	}
}
