/*
 * Lists each check the plugin knows and ties it to its implementing class, whether lag matters for
 * it, the name shown to users and an intercept flag. The constructor stores the four arguments
 * through the public setters. Each constant exists once per JVM, so a later setter call changes
 * that check's settings for all code that reads it.
 */
package net.torbetec.sentinel.enums;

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

public enum CheckType {

	/**
	 * The display name need not match the constant: TRIGGERBOT is shown as Combat. Only TRIGGERBOT
	 * and SELF_HIT have laggingMatters false, and every constant has intercept false.
	 */
	TRIGGERBOT(CheckTriggerbot.class, false, "Combat", false),
	NO_KNOCKBACK(CheckNoKnockback.class, true, "NoKnockback", false),
	GLIDE(CheckGlide.class, true, "Glide", false),
	FLY(CheckFly.class, true, "Fly", false),
	FAST_BOW(CheckFastBow.class, true, "FastBow", false),
	NO_FALL(CheckNoFall.class, true, "NoFall", false),
	NO_SLOW_DOWN(CheckNoSlowDown.class, true, "NoSlowDown", false),
	SELF_HIT(CheckSelfHit.class, false, "SelfHit", false),
	SPEED(CheckSpeed.class, true, "Speed", false),
	KILLAURA(CheckKillAura.class, true, "KillAura", false),
	X_RAY(CheckXRay.class, true, "X-Ray", false),
	VERTICAL_CLIP(CheckVerticalClip.class, true, "VerticalClip", false), 
	JESUS(CheckJesus.class, true, "Jesus", false);

	/**
	 * Class object of the check; the enum only records it and never instantiates it.
	 */
	private Class<?> respectiveClass;
	private boolean laggingMatters;
	private String formattedName;
	private boolean intercept;
	
	private CheckType(Class<?> respectiveClass, boolean laggingMatters, String formattedName, boolean intercept) {

		this.setRespectiveClass(respectiveClass);
		this.setLaggingMatters(laggingMatters);
		this.setFormattedName(formattedName);
		this.setIntercept(intercept);
		
	}

	public Class<?> getRespectiveClass() {
		return respectiveClass;
	}

	public void setRespectiveClass(Class<?> respectiveClass) {
		this.respectiveClass = respectiveClass;
	}

	public boolean doesLaggingMatter() {
		return laggingMatters;
	}

	public void setLaggingMatters(boolean laggingMatters) {
		this.laggingMatters = laggingMatters;
	}

	public String getFormattedName() {
		return formattedName;
	}

	public void setFormattedName(String formattedName) {
		this.formattedName = formattedName;
	}

	public boolean isIntercept() {
		return intercept;
	}

	public void setIntercept(boolean intercept) {
		this.intercept = intercept;
	}

}
