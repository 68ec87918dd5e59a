// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public interface Entity {

	UUID getUniqueId();

	EntityType getType();

	/**
	 * A copy: changing it does not move the entity.
	 */
	Location getLocation();

	Vector getVelocity();

	float getFallDistance();

	boolean isInsideVehicle();

	boolean teleport(Location location);

	boolean teleport(Entity destination);

}
