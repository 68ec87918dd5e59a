// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends Entity, CommandSender {

	Location getEyeLocation();

	GameMode getGameMode();

	boolean isFlying();

	boolean isSneaking();

	boolean isSprinting();

	boolean isSleeping();

	boolean hasPotionEffect(PotionEffectType type);

	Collection<PotionEffect> getActivePotionEffects();

	void damage(double amount);

	void setHealth(double health);

}
