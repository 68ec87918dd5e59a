/*
 * Classifies a Bukkit interaction Action as a left or right click, treating air and block clicks
 * alike; a null Action throws.
 */
package net.torbetec.sentinel.utils;

import org.bukkit.event.block.Action;

public class InteractManager {
	public static boolean isLeftClick(Action a) {
		
		if(a.equals(Action.LEFT_CLICK_AIR) || a.equals(Action.LEFT_CLICK_BLOCK)) {
			return true;
		}
		return false;
	}
	public static boolean isRightClick(Action a) {
		
		if(a.equals(Action.RIGHT_CLICK_AIR) || a.equals(Action.RIGHT_CLICK_BLOCK)) {
			return true;
		}
		return false;
	}
}
