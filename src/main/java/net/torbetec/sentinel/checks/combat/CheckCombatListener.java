/*
 * Turns Bukkit and plugin combat events into reported checks: fast bow shots, self hits, and
 * long-distance hits or block breaks. Each handler derives a violation level from config values
 * and the player's ping, builds a Check and calls toTypeAndNotify. Fast bow timing is kept in
 * CheckFastBow's static maps, so the two classes share per-player state across events.
 */
package net.torbetec.sentinel.checks.combat;

import net.torbetec.sentinel.enums.CheckType;
import net.torbetec.sentinel.enums.ConfigVal;
import net.torbetec.sentinel.events.PlayerDamageEntityEvent;
import net.torbetec.sentinel.events.PlayerDamagePlayerEvent;
import net.torbetec.sentinel.object.Check;
import net.torbetec.sentinel.object.Violation;
import net.torbetec.sentinel.utils.LagManager;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CheckCombatListener implements Listener {

	@EventHandler
	public void onFastBow(final EntityShootBowEvent e) {
		// Weak shots are neither recorded nor checked, so they never start or extend a rapid-fire
		// chain.
		if (e.getForce() < ConfigVal.CHECKS_FASTBOW_MINIMUMPOWER
				.getFloatValue())
			return;
		if (e.getEntity() instanceof Player) {
			// A shot that is not suspected only records its time. A shot that follows within the
			// buffer window is reported and cancelled.
			if (CheckFastBow.isSuspected(e.getEntity().getUniqueId())) {
				final Player player = (Player) e.getEntity();
				// isSuspected has just raised the suspected count, so the violation level already
				// includes this shot.
				new Check(player, CheckType.FAST_BOW, new Violation(
						CheckFastBow.getViolation(player.getUniqueId()),
						LagManager.getPing(player))).toTypeAndNotify();
				e.setCancelled(true);
			} else {
				CheckFastBow.addCheck(e.getEntity().getUniqueId());
			}
		}
	}

	@EventHandler
	public void onSelfHit(final PlayerDamagePlayerEvent e) {
		// Damager and damaged are matched by name, ignoring case, and the player then takes 3.5
		// health points of damage.
		if (e.getDamager().getName().equalsIgnoreCase(e.getDamaged().getName())) {
			new Check(e.getDamaged(), CheckType.SELF_HIT, new Violation(
					ConfigVal.CHECKS_SELFHIT_VIOLATIONLEVEL.getFloatValue(),
					LagManager.getPing(e.getDamager()))).toTypeAndNotify();
			e.getDamaged().damage(3.5D);
		}
	}

	@EventHandler
	public void onTriggerBot(final PlayerDamageEntityEvent e) {
		double distance = e
				.getDamager()
				.getLocation()
				.distance(e.getDamaged().getLocation());
		// Creative players get one block of extra reach, so a 4.5 block hit counts as 3.5.
		if (e.getDamager().getGameMode().equals(GameMode.CREATIVE)) {
			distance--;
		}
		// With a base level of 2 and a distance of 4, the level is 2 * 6 = 12; a speed effect then
		// subtracts the configured nerf.
		float violation = (float) (ConfigVal.CHECKS_REACH_BASEVIOLATIONLEVEL
				.getIntegerValue() * ((float) distance * 1.5));
		if (e.getDamager().hasPotionEffect(PotionEffectType.SPEED)) {
			violation = violation
					- ConfigVal.CHECKS_REACH_COMBAT_SPEEDNERF
							.getIntegerValue();
		}
		// Violation level is too low, don't care anymore.
		if (violation < ConfigVal.CHECKS_REACH_COMBAT_MINIMUM
				.getIntegerValue()) {
			return;
		}
		// Ignore hits that barely moved the damaged entity
		final Vector damagedVelocity = e.getDamaged().getVelocity();
		// The sizes of the components are added, so (0.3, 0, -0.3) gives 0.6.
		double velocityTotal = Math.abs(damagedVelocity.getX()) + Math.abs(damagedVelocity.getY())
				+ Math.abs(damagedVelocity.getZ());
		// Scaled so it can be compared with an integer setting; a total of 0.6 becomes 60.
		velocityTotal = velocityTotal * 100;
		if (velocityTotal < ConfigVal.CHECKS_REACH_COMBAT_VECTORMINIMUM
				.getIntegerValue()) {
			return;
		}
		// It is higher or equal than the minimum reach the staff can set.
		if (distance >= ConfigVal.CHECKS_REACH_COMBAT_MINIMUMREACHFORALERT
				.getDoubleValue()) {
			new Check(e.getDamager(), CheckType.TRIGGERBOT, new Violation(
					violation, LagManager.getPing(e.getDamager())))
					.toTypeAndNotify();
		}
	}

	/**
	 * Same handler name as the hit check, but for block breaks; the level is base times distance,
	 * without the 1.5 factor or the minimum and velocity filters.
	 */
	@EventHandler
	public void onTriggerBot(final BlockBreakEvent e) {
		double distance = e
				.getBlock()
				.getLocation()
				.distance(e.getPlayer().getLocation());
		if (e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
			distance--;
		}
		// It is higher or equal than the minimum reach the staff can set.
		if (distance >= ConfigVal.CHECKS_REACH_BLOCK_MINIMUMREACHFORALERT
				.getDoubleValue()) {
			new Check(e.getPlayer(), CheckType.TRIGGERBOT, new Violation(
					ConfigVal.CHECKS_REACH_BASEVIOLATIONLEVEL
							.getIntegerValue() * (float) distance,
					LagManager.getPing(e.getPlayer()))).toTypeAndNotify();
			CheckTriggerbot.get(e.getPlayer().getUniqueId());
			ConfigVal.CHECKS_REACH_COMBAT_MINIMUMBAN.getFloatValue();
		}
	}

}
