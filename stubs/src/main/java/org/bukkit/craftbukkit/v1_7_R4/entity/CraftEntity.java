// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {

	private final UUID uniqueId;
	private final EntityType type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private float fallDistance;

	public CraftEntity(final EntityType type, final UUID uniqueId, final Location location) {
		this.type = type;
		this.uniqueId = uniqueId;
		this.location = location.clone();
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public Vector getVelocity() {
		// Returns the stored vector itself, so changing it changes this entity's velocity, whereas
		// Bukkit hands out a new vector.
		return velocity;
	}

	public void setVelocity(final Vector velocity) {
		this.velocity = velocity;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public void setFallDistance(final float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public boolean isInsideVehicle() {
		return false;
	}

	public boolean teleport(final Location location) {
		this.location = location.clone();
		return true;
	}

	public boolean teleport(final Entity destination) {
		return teleport(destination.getLocation());
	}

}
