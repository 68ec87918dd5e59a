// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Force runs from 0 to 1 with how long the bow was drawn.
 */
public class EntityShootBowEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private final Entity shooter;
	private final float force;
	private boolean cancelled;

	public EntityShootBowEvent(final Entity shooter, final float force) {
		this.shooter = shooter;
		this.force = force;
	}

	public Entity getEntity() {
		return shooter;
	}

	public EntityType getEntityType() {
		return shooter.getType();
	}

	public float getForce() {
		return force;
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
