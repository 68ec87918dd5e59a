// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_7_R4.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * An online player. Its actions (move, shootBow, consume, attack, breakBlock) fire the events that
 * a server fires for them.
 */
public class CraftPlayer extends CraftEntity implements Player {

	private final String name;
	private final EntityPlayer handle = new EntityPlayer();
	private final Set<String> permissions = new HashSet<>();
	private final List<String> received = new ArrayList<>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean op;
	private boolean flying;
	private boolean sneaking;
	private boolean sprinting;
	private double health = 20;
	private boolean teleported;

	public CraftPlayer(final String name, final Location location) {
		super(EntityType.PLAYER, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
		this.name = name;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(final String message) {
		received.add(message);
	}

	public void sendMessage(final String[] messages) {
		for (final String message : messages) {
			sendMessage(message);
		}
	}

	public List<String> getReceivedMessages() {
		return received;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(final boolean op) {
		this.op = op;
	}

	/**
	 * A node that was never given is held by ops only.
	 */
	public boolean hasPermission(final String node) {
		// Defaults declared in plugin.yml are ignored, whereas Bukkit grants a node declared with
		// default true to every player.
		return permissions.contains(node) || op;
	}

	public void addPermission(final String node) {
		permissions.add(node);
	}

	public Location getEyeLocation() {
		// The offset is always 1.62 above the feet, even while sneaking, where Bukkit uses a lower
		// eye height.
		return getLocation().add(0, 1.62, 0);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(final GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(final boolean flying) {
		this.flying = flying;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(final boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(final boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isSleeping() {
		return false;
	}

	public boolean hasPotionEffect(final PotionEffectType type) {
		return effects.containsKey(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	public void addPotionEffect(final PotionEffect effect) {
		// Replaces any effect of the same type, whereas Bukkit's one-argument call keeps the
		// existing effect and returns false.
		effects.put(effect.getType(), effect);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(final double health) {
		// Any value is stored, whereas Bukkit throws for health below zero or above the maximum.
		this.health = health;
	}

	public void damage(final double amount) {
		// No damage event fires and armour is not counted, unlike Bukkit.
		health = Math.max(0, health - amount);
	}

	@Override
	public boolean teleport(final Location location) {
		teleported = true;
		return super.teleport(location);
	}

	/**
	 * Fires PlayerMoveEvent while the player stands at from, then puts him at to unless the event was
	 * cancelled or a handler teleported him.
	 */
	public boolean move(final Location to) {
		final PlayerMoveEvent event = new PlayerMoveEvent(this, getLocation(), to.clone());
		teleported = false;
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled() || teleported) {
			return false;
		}
		super.teleport(event.getTo());
		return true;
	}

	/**
	 * Returns whether the arrow was let go, that is, the event was not cancelled.
	 */
	public boolean shootBow(final float force) {
		final EntityShootBowEvent event = new EntityShootBowEvent(this, force);
		Bukkit.getPluginManager().callEvent(event);
		return !event.isCancelled();
	}

	public void consume() {
		Bukkit.getPluginManager().callEvent(new PlayerItemConsumeEvent(this));
	}

	public void attack(final Entity target) {
		Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(this, target, DamageCause.ENTITY_ATTACK, 1));
	}

	public void breakBlock(final Block block) {
		final BlockBreakEvent event = new BlockBreakEvent(block, this);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			block.setType(Material.AIR);
		}
	}

}
