// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.potion;

public final class PotionEffectType {

	/**
	 * Only SPEED, unlike Bukkit.
	 */
	public static final PotionEffectType SPEED = new PotionEffectType();

	private PotionEffectType() {
	}

}
