// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.entity;

public enum EntityType {

	PLAYER, PIG, SHEEP, SKELETON, SLIME, SNOWMAN, MUSHROOM_COW, LEASH_HITCH, SPLASH_POTION, PRIMED_TNT,
	MINECART, MINECART_CHEST, MINECART_FURNACE, MINECART_HOPPER, MINECART_MOB_SPAWNER;

}
