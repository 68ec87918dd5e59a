/*
 * Cancellable event carrying one detected violation: the player's UUID, the Violation, its
 * CheckType and the Notifier that can announce it. Notifier's constructor creates and calls it.
 * NotifierInterceptorListener may cancel it to hold the alert back or drop it, and
 * CustomEventListener calls the notifier's alert only while it stays uncancelled.
 */
package net.torbetec.sentinel.events;

import java.util.UUID;

import net.torbetec.sentinel.enums.CheckType;
import net.torbetec.sentinel.object.Notifier;
import net.torbetec.sentinel.object.Violation;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerViolationEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private boolean cancelled = false;
	/**
	 * Used by NotifierInterceptorListener as the key of its per-player state.
	 */
	private UUID player;
	private Violation violation;
	private CheckType type;
	private Notifier notifier;
	
	/**
	 * Routes each value through its setter; none of them is checked for null.
	 */
	public PlayerViolationEvent(UUID player, Violation violation, CheckType type, Notifier notifier) {
		setPlayer(player);
		setViolation(violation);
		setType(type);
		setNotifier(notifier);
	}
	
    public HandlerList getHandlers() {
        return handlers;
    }
	
	public boolean isCancelled() {
	    return cancelled;
	}

	public void setCancelled(boolean cancelled) {
	    this.cancelled = cancelled;
	}
	
	public static HandlerList getHandlerList() {
	    return handlers;
	}
	
	public UUID getPlayer() {
		return player;
	}
	
	public void setPlayer(UUID player) {
		this.player = player;
	}
	
	public Violation getViolation() {
		return violation;
	}
	
	public void setViolation(Violation violation) {
		this.violation = violation;
	}
	
	public CheckType getType() {
		return type;
	}
	
	public void setType(CheckType type) {
		this.type = type;
	}
	
	public Notifier getNotifier() {
		return notifier;
	}
	
	public void setNotifier(Notifier notifier) {
		this.notifier = notifier;
	}
	
	
}
