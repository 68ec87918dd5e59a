/*
 * Supplies fixed per-type entity width and height guesses and tests the block at a player's feet,
 * and for one check the eyes, for liquid, air or web.
 */
package net.torbetec.sentinel.utils;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Generic utility methods
 *
 */
public abstract class Utilities {
	/**
	 * Will get entity bounding box width (x,z parallel sides to smallest side)
	 * 
	 * @param e
	 *            Entity to get box width of
	 * @return Block width of entity
	 */
	public static double getWidthOfMob(EntityType e) {

		switch (e) {

		case LEASH_HITCH:
			return 2;
		case MINECART:
		case MUSHROOM_COW:
			return 3;
		case MINECART_CHEST:
			return 5;

		// Any type not listed, players included, is treated as one block wide.
		default:
			return 1;
		}

	}

	public static double getHeightOfMob(EntityType e) {

		switch (e) {

		case LEASH_HITCH:
		case SKELETON:
		case SNOWMAN:
		case MINECART_HOPPER:
		case MINECART_MOB_SPAWNER:
		case SLIME:
		case PLAYER:
		case PIG:
			return 1;
		case SHEEP:
		case SPLASH_POTION:
		case PRIMED_TNT:
			return 1.5;
		case MINECART:
		case MINECART_FURNACE:
			return 3;
		case MUSHROOM_COW:
		case MINECART_CHEST:
			return 5;

		// Unlisted types default to two blocks tall, while players are listed as one.
		default:
			return 2;
		}
	}

	public static boolean isOnBlock(Player p) {

		// Only the block the feet occupy is read, not the one beneath; liquid or air there means
		// not on a block.
		if (p.getLocation().getBlock().isLiquid() ||
				p.getLocation().getBlock().getType() == Material.AIR)
		{
			return false;
		}
		return true;
	}
	
	public static boolean isInWeb(Player p) {
		if (p.getLocation().getBlock().getType() == Material.WEB) {
			return true;
		}
		return false;
	}
	public static boolean isInWater(Player p) {
		if (p.getLocation().getBlock().isLiquid()) {
			return true;
		}
		return false;
	}
	public static boolean isFullyInWater(Player p) {
		// Both the feet and eye blocks must be liquid, unlike isInWater, which reads only the
		// feet.
		if(p.getLocation().getBlock().isLiquid() && p.getEyeLocation().getBlock().isLiquid()) {
			return true;
		}
		return false;		
	}
}
