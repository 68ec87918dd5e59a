/*
 * Bundles a player, the check type that flagged them and the measured Violation, and hands itself
 * to the matching check class. toTypeAndNotify picks and runs that class. notifyOps builds a
 * Notifier, whose constructor calls a PlayerViolationEvent, so reporting happens as a side effect
 * of construction.
 */
package net.torbetec.sentinel.object;

import net.torbetec.sentinel.checks.combat.CheckFastBow;
import net.torbetec.sentinel.checks.combat.CheckKillAura;
import net.torbetec.sentinel.checks.combat.CheckNoKnockback;
import net.torbetec.sentinel.checks.combat.CheckSelfHit;
import net.torbetec.sentinel.checks.combat.CheckTriggerbot;
import net.torbetec.sentinel.checks.movement.CheckFly;
import net.torbetec.sentinel.checks.movement.CheckGlide;
import net.torbetec.sentinel.checks.movement.CheckJesus;
import net.torbetec.sentinel.checks.movement.CheckNoFall;
import net.torbetec.sentinel.checks.movement.CheckNoSlowDown;
import net.torbetec.sentinel.checks.movement.CheckSpeed;
import net.torbetec.sentinel.checks.world.CheckVerticalClip;
import net.torbetec.sentinel.checks.world.CheckXRay;
import net.torbetec.sentinel.enums.CheckType;

import org.bukkit.entity.Player;

public class Check {
	
	private final Player player;
	private final CheckType type;
	private final Violation violation;
	
	public Check(Player player, CheckType type, Violation violation) {
		this.player = player;
		this.type = type;
		this.violation = violation;
	}
	
	public void toTypeAndNotify() {
		// Each case builds a new check object around this instance and runs it at once; a
		// CheckType with no case here does nothing, since there is no default branch.
		switch(type) {
			case TRIGGERBOT:
				new CheckTriggerbot(this).run();
				break;
			case NO_KNOCKBACK:
				new CheckNoKnockback(this).run();
				break;
			case GLIDE:
				new CheckGlide(this).run();
				break;
			case FLY:
				new CheckFly(this).run();
				break;
			case FAST_BOW:
				new CheckFastBow(this).run();
				break;
			case NO_FALL:
				new CheckNoFall(this).run();
				break;
			case NO_SLOW_DOWN:
				new CheckNoSlowDown(this).run();
				break;
			case SELF_HIT:
				new CheckSelfHit(this).run();
				break;
			case SPEED:
				new CheckSpeed(this).run();
				break;
			case KILLAURA:
				new CheckKillAura(this).run();
				break;
			case X_RAY:
				new CheckXRay(this).run();
				break;
			case VERTICAL_CLIP:
				new CheckVerticalClip(this).run();
				break;
			case JESUS:
				new CheckJesus(this).run();
				break;
		}
		
	}
	
	/**
	 * The Notifier is not kept here; it stays reachable through the event it calls, where the
	 * interceptor may buffer it.
	 */
	public void notifyOps() {
		new Notifier(player, type, violation);
	}

	public Player getPlayer() {
		return player;
	}

	public CheckType getType() {
		return type;
	}

	public Violation getViolation() {
		return violation;
	}
}
