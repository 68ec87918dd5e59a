// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityDamageEvent extends Event implements Cancellable {

	public enum DamageCause {
		ENTITY_ATTACK, FALL
	}

	private static final HandlerList handlers = new HandlerList();
	private final Entity entity;
	private final DamageCause cause;
	/**
	 * The damage is fixed once set, with no setDamage, which Bukkit's event offers to handlers.
	 */
	private final double damage;
	private boolean cancelled;

	public EntityDamageEvent(final Entity damagee, final DamageCause cause, final double damage) {
		this.entity = damagee;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public EntityType getEntityType() {
		return entity.getType();
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(final boolean cancel) {
		cancelled = cancel;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

}
