/*
 * Turns Bukkit's EntityDamageByEntityEvent into the plugin's player-damage events and announces
 * violations that get past interception. A player hitting a player matches both damage handlers,
 * so both custom events are called for that one hit.
 */
package net.torbetec.sentinel.listeners;

import net.torbetec.sentinel.events.PlayerDamageEntityEvent;
import net.torbetec.sentinel.events.PlayerDamagePlayerEvent;
import net.torbetec.sentinel.events.PlayerViolationEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CustomEventListener implements Listener {

	/**
	 * Runs at HIGHEST priority after the interceptor, which GameSession registers first at the same
	 * priority so that it may cancel first.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerViolationEvent(PlayerViolationEvent e) {
		// A cancelled event was held back or dropped by the interceptor, so no alert is sent from
		// here.
		if(!e.isCancelled()) {
			e.getNotifier().alert();
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerDamagePlayerEvent(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			PlayerDamagePlayerEvent event = new PlayerDamagePlayerEvent(e);
			// Carries over cancellation from earlier listeners so handlers of the custom event see
			// the same state.
			if(e.isCancelled()) {
				event.setCancelled(true);
			}
			Bukkit.getServer().getPluginManager().callEvent(event);
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerDamageEntityEvent(EntityDamageByEntityEvent e) {
		// Only the damager is checked; the victim may be any entity, players included.
		if(e.getDamager() instanceof Player) {
			PlayerDamageEntityEvent event = new PlayerDamageEntityEvent(e);
			if(e.isCancelled()) {
				event.setCancelled(true);
			}
			Bukkit.getServer().getPluginManager().callEvent(event);
		}
	}
	
}
