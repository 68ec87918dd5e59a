/*
 * Reads a player's ping through the CraftBukkit handle and flags lag once it reaches the
 * configured threshold.
 */
package net.torbetec.sentinel.utils;

import net.torbetec.sentinel.enums.ConfigVal;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public abstract class LagManager {
	
	public static int getPing(Player p) {
		try{
			return ((CraftPlayer) p).getHandle().ping;
		}catch(NoClassDefFoundError e) {
			// Without those server classes the ping reads as 0, which counts as lagging only for a
			// threshold of 0 or less.
			return 0;
		}
	}
	
	public static boolean isLagging(int ping) {
		if (ping < ConfigVal.CHECKS_LAG_PINGDETERMINER.getIntegerValue()) {
			return false;
		}
		return true;
	}
	
	public static boolean isLagging(Player p) {

		if (getPing(p) < ConfigVal.CHECKS_LAG_PINGDETERMINER.getIntegerValue()) {
			return false;
		}
		return true;
	}
	
}
