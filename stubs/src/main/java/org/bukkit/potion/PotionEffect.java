// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.potion;

/**
 * No duration, unlike Bukkit.
 */
public class PotionEffect {

	private final PotionEffectType type;
	private final int amplifier;

	public PotionEffect(final PotionEffectType type, final int amplifier) {
		this.type = type;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	public int getAmplifier() {
		return amplifier;
	}

}
