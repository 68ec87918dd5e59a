/*
 * Watches player movement, eating and bow shots to detect flying, gliding, sprinting while using
 * items, falls without damage, excess speed, moving into closed fence gates and standing on water.
 * Move events enter through onOutdatedNoFall, which filters out states where falling is expected
 * and calls onFly, which in turn calls onGlide; the other handlers run on their own. Fly, glide
 * and no-fall counters live in static state in CheckFly, CheckGlide and CheckNoFall, keyed per
 * player. The speed check keeps its own per-Player maps and a one-second scheduled evaluation, and
 * detections are reported through Check.toTypeAndNotify or answered by teleporting the player
 * back.
 */
package net.torbetec.sentinel.checks.movement;

import java.util.ArrayList;
import java.util.HashMap;

import net.torbetec.sentinel.Core;
import net.torbetec.sentinel.enums.CheckType;
import net.torbetec.sentinel.enums.ConfigVal;
import net.torbetec.sentinel.enums.Perm;
import net.torbetec.sentinel.object.Check;
import net.torbetec.sentinel.object.Violation;
import net.torbetec.sentinel.utils.LagManager;
import net.torbetec.sentinel.utils.RandomManager;
import net.torbetec.sentinel.utils.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.material.Openable;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

@SuppressWarnings("deprecation")
public class CheckMovementListener implements Listener{
	
	/**
	 * Y recorded at the last scored speed step; each later move's destination Y is compared
	 * against it.
	 */
	private HashMap<Player, Double> currentY = new HashMap<Player, Double>();
	/**
	 * Per-player score for the current one-second speed window; set to 0 when a window opens and
	 * again when it closes.
	 */
	private HashMap<Player, Double> checkCounts = new HashMap<Player, Double>();
	/**
	 * Players with an open speed window; membership means a delayed evaluation task is still
	 * pending.
	 */
	private ArrayList<Player> speedCounter = new ArrayList<Player>();
	/**
	 * Anchor for the speed check: a move is scored only once the player is more than one block
	 * from it, and the anchor then jumps to the current position.
	 */
	private HashMap<Player, Location> currentLocation = new HashMap<Player, Location>();
	/**
	 * Cardinal faces indexed by yawToFace in 90-degree steps; radial below holds eight faces in
	 * 45-degree steps.
	 */
	private final BlockFace[] axis = { BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST };
	private final BlockFace[] radial = { BlockFace.NORTH, BlockFace.NORTH_EAST, BlockFace.EAST, BlockFace.SOUTH_EAST, BlockFace.SOUTH, BlockFace.SOUTH_WEST, BlockFace.WEST, BlockFace.NORTH_WEST };
	
	/**
	 * Called from onOutdatedNoFall rather than registered on its own, so that handler's filters
	 * (creative, vehicle, sleeping, water, web) apply first.
	 */
	public void onFly(PlayerMoveEvent e) {
		if (e.getPlayer().isFlying()) return;
		
		// A non-air block at the feet, directly below, or beside the block below clears both fly
		// and glide counters, so a player on or next to an edge is never counted.
		if (e.getPlayer().getLocation().getBlock().getType() != Material.AIR) {
			CheckGlide.reset(e.getPlayer().getUniqueId());
			CheckFly.reset(e.getPlayer().getUniqueId());
			return;
		}
		Block down = e.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN);
		if (down.getType() != Material.AIR) {
			// ok we're standing on a block!
			CheckGlide.reset(e.getPlayer().getUniqueId());
			CheckFly.reset(e.getPlayer().getUniqueId());
			return;
		}
		if (down.getRelative(BlockFace.EAST).getType() != Material.AIR) {
			CheckGlide.reset(e.getPlayer().getUniqueId());
			CheckFly.reset(e.getPlayer().getUniqueId());
			return;
		}
		if (down.getRelative(BlockFace.NORTH).getType() != Material.AIR) {
			CheckGlide.reset(e.getPlayer().getUniqueId());
			CheckFly.reset(e.getPlayer().getUniqueId());
			return;
		}
		if (down.getRelative(BlockFace.WEST).getType() != Material.AIR) {
			CheckGlide.reset(e.getPlayer().getUniqueId());
			CheckFly.reset(e.getPlayer().getUniqueId());
			return;
		}
		if (down.getRelative(BlockFace.SOUTH).getType() != Material.AIR) {
			CheckGlide.reset(e.getPlayer().getUniqueId());
			CheckFly.reset(e.getPlayer().getUniqueId());
			return;
		}
		// Sneaking skips counting without resetting, so the existing count is kept.
		if (e.getPlayer().isSneaking()) return;
		// Only an exactly equal Y counts; any vertical change leaves the counter as it is.
		if (e.getTo().getY() == e.getFrom().getY()) {
			CheckFly.increment(e.getPlayer().getUniqueId());
		}
		this.onGlide(e);
		
		int newAmount = CheckFly.get(e.getPlayer().getUniqueId());
		
		// The level grows with the count: a base of 2 and a count of 5 give 10, and every further
		// flat move at or past the minimum reports again.
		if (newAmount >= ConfigVal.CHECKS_FLY_MINIMUMBUFFER.getFloatValue()) {
			new Check(e.getPlayer(), CheckType.FLY, new Violation(
					ConfigVal.CHECKS_FLY_BASEVIOLATIONLEVEL.getFloatValue() * newAmount,
					LagManager.getPing(e.getPlayer()))).toTypeAndNotify();
		}
		// At the maximum the player is killed, banned through a console command and announced, and
		// the counter restarts from zero.
		if (newAmount >= ConfigVal.CHECKS_FLY_MAXIMUMBUFFER.getFloatValue()) {
			e.getPlayer().setHealth(0);
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "ban " + e.getPlayer().getName() + " Hacked Client");
        	Bukkit.broadcastMessage(ChatColor.GOLD + e.getPlayer().getName() + ChatColor.RED + " Got slain by " + ChatColor.GOLD + "AntiSkid");
			CheckFly.reset(e.getPlayer().getUniqueId());
		}
	}
	
	/**
	 * Counts drops strictly between 0.1 and 0.16 blocks per move; for example 70.00 to 69.88 is
	 * 0.12 and counts, while a drop of 0.5 does not.
	 */
	public void onGlide(PlayerMoveEvent e) {
		double value = e.getFrom().getY() - e.getTo().getY();
		if (value < 0.16 && value > 0.1) {
			
			CheckGlide.increment(e.getPlayer().getUniqueId());
			// Below the minimum buffer nothing is reported; at or above it every counted move
			// reports base level times count.
			if (!(CheckGlide.get(e.getPlayer().getUniqueId()) 
					>= ConfigVal.CHECKS_GLIDE_MINIMUMBUFFER.getIntegerValue())) return;
			new Check(e.getPlayer(), CheckType.GLIDE, new Violation(
					ConfigVal.CHECKS_GLIDE_BASEVIOLATIONLEVEL.getFloatValue() * CheckGlide.get(e.getPlayer().getUniqueId()),
					LagManager.getPing(e.getPlayer()))).toTypeAndNotify();
		}
	}
	
	/**
	 * Eating or drinking while sprinting reports a fixed violation level.
	 */
	@EventHandler
	public void onNoSlowDown(PlayerItemConsumeEvent e) {
		if (!e.getPlayer().isSprinting()) return;
		new Check(e.getPlayer(), CheckType.NO_SLOW_DOWN, new Violation(
				ConfigVal.CHECKS_NOSLOWDOWN_CONSUMEVIOLATIONLEVEL.getFloatValue(),
				LagManager.getPing(e.getPlayer()))).toTypeAndNotify();
	}
	
	/**
	 * The level is base times bow force, which Bukkit gives from 0 to 1, so with base 4 a full
	 * draw gives 4 and a half draw 2.
	 */
	@EventHandler
	public void onNoSlowDown(EntityShootBowEvent e) {
		if (!e.getEntityType().equals(EntityType.PLAYER)) return;
		final Player player = (Player) e.getEntity();
		if (!player.isSprinting()) return;
		new Check(player, CheckType.NO_SLOW_DOWN, new Violation(
				ConfigVal.CHECKS_NOSLOWDOWN_BASEBOWSHOOTVIOLATIONLEVEL.getFloatValue() * e.getForce(),
				LagManager.getPing(player))).toTypeAndNotify();
	}
	
	/**
	 * Main move entry point: moves that change only look direction are ignored, then the fly and
	 * glide checks run before no-fall tracking.
	 */
	@EventHandler
	public void onOutdatedNoFall(PlayerMoveEvent e) {
		if (e.getTo().toVector().equals(e.getFrom().toVector()))
			return;
		
    	final Player player = e.getPlayer();
    	if (player.getGameMode() == GameMode.CREATIVE) return;
		if (player.isInsideVehicle()) return;
		if (player.isSleeping()) return;
		if (Utilities.isInWater(player)) return;
		if (Utilities.isInWeb(player)) return;
		
		this.onFly(e);
		
		// The first airborne position is kept as the fall start, since setPlayerInAir ignores
		// later calls until a reset.
		if (player.getLocation().add(0, -1, 0).getBlock().getType().equals(Material.AIR)) {
			// player currently in air.
			CheckNoFall.setPlayerInAir(player, player.getLocation());
		} else {
			// On ground with no recorded drop, standing on a block clears tracking so hops between
			// blocks don't pile up.
			if (CheckNoFall.getFallenDistance(player) <= 0) {
				if (Utilities.isOnBlock(player)) {
					// maybe we're just jumping around on blocks
					// reset value.
					CheckNoFall.resetValueForPlayer(player);
				}
			}
		}
		// The server's fall distance being 0 while a fall is tracked is the suspicious case; any
		// positive server fall distance clears tracking.
		if (player.getFallDistance() <= 0) {
			if (CheckNoFall.isPlayerFalling(player)) {
				// Block Y values make this a whole number: 70.4 to 69.9 gives 70 - 69 = 1 and adds
				// a step, while a move within one block level gives 0 and warns at once.
				double fallValue = e.getFrom().getBlockY() - e.getTo().getBlockY();
				if (fallValue > 0.2) {
					CheckNoFall.appendFallValue(player, 1);
					if (Utilities.isOnBlock(player))
						CheckNoFall.triggerWarningForNoFall(player);
				} else {
					CheckNoFall.triggerWarningForNoFall(player);
				}
			} else {
				if (CheckNoFall.getFallenDistance(player) < 3) {
					CheckNoFall.resetValueForPlayer(player);
				} else {
					CheckNoFall.triggerWarningForNoFall(player);
				}
			}
		} else {
			CheckNoFall.resetValueForPlayer(player);
		}
	}
	
	/**
	 * Fall damage cancels any pending no-fall report, since the damage shows the fall was
	 * registered.
	 */
	@EventHandler
	public void onNoFall(EntityDamageEvent e) {
		if (e.getEntityType() != EntityType.PLAYER)
			return;
		if (e.getCause() != EntityDamageEvent.DamageCause.FALL)
			return;
		
		CheckNoFall.removePossibleHacker(
				(Player) e.getEntity());
	}
	
	/**
	 * Scores steps of more than one block inside one-second windows; more than 6 points plus the
	 * Speed-effect allowance in a window flags the player.
	 */
	@EventHandler
	public void HackSpeedTypeA(PlayerMoveEvent e){
		
		final Player p = e.getPlayer();
		
		
		if (p.getGameMode() == GameMode.CREATIVE)
			return;
		
		// Store the new location
		if (currentLocation.get(p) == null) {
			currentLocation.put(p, p.getLocation());
			return;
		}
		
		if (currentLocation.get(p) != null) {
			final Location location = currentLocation.get(p);
			// Moves within one block of the anchor are ignored entirely, so slow walking never
			// adds to the score.
			if (p.getLocation().distance(location) > 1.0){
				currentLocation.put(p, p.getLocation());
			} else {
				return;
			}
		} else {
			return;
		}
	
		
		if (p.isFlying()) return;
		
		if (p.isInsideVehicle()) return;
		// Stored before scoring below, so the comparison uses this step's Y.
		currentY.put(p, p.getLocation().getY());
		if (!speedCounter.contains(p)) {
			checkCounts.put(p, 0d);
			speedCounter.add(p);
			// The task runs 20 ticks later, one second at the normal tick rate, and closes the
			// window.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Core.getInstance(), new Runnable(){
				public void run(){
					speedCounter.remove(p);
					// Example: Speed II gives 6 + 1.9 = 7.9, so 8 level steps flag and 7 do not.
					double maxSpeed = 6.00 + potAmplifier(p);
					if (checkCounts.get(p) > maxSpeed){
						for (Player player : Bukkit.getOnlinePlayers()) {
							if (Perm.SENTINEL_RECIEVE.hasPermission(player)) 
								player.sendMessage(ChatColor.RED + "[Sentinel] " + ChatColor.GREEN + p.getName() + ChatColor.GRAY + " is moving wrongly (" + ConfigVal.CHECKS_SPEED_MINMAXVIOLATIONLEVEL.getFloatValue() + " + " + RandomManager.getRandomPercent() + ChatColor.GRAY + ")");
						}
						// Teleports to the from-position of the move that opened the window, up to
						// a second back.
						p.teleport(e.getFrom());
						checkCounts.put(p, 0d);
					} else {
						checkCounts.put(p, 0d);
					}
				}
			}, 20);
		}
		if (speedCounter.contains(p)) {
			// Validate the Y
			if (currentY.get(p) != null) {
				// A level step scores 1 and any other height 0.75, except a downward move not
				// below the stored Y, which scores nothing.
				if (currentY.get(p) == e.getTo().getY()) {
					// the height is exactly the same
					checkCounts.put(p, checkCounts.get(p) + 1);
				} else {
					// moving down from the stored height is not counted
					if (currentY.containsKey(p) && currentY.get(p) <= p.getLocation().getY()
							&& e.getTo().getY() - e.getFrom().getY() < 0) return;
					checkCounts.put(p, checkCounts.get(p) + 0.75);
				}
			}
		}
	}

	/**
	 * Perpendicular faces for each cardinal facing; yawToFace is called without sub-cardinals, so
	 * these four keys cover every lookup.
	 */
	private final HashMap<BlockFace, BlockFace[]> sideways = new HashMap<BlockFace, BlockFace[]>() {
		private static final long serialVersionUID = -7077675104918565518L;

		{
			this.put(BlockFace.NORTH, new BlockFace[] { BlockFace.EAST, BlockFace.WEST });
			this.put(BlockFace.SOUTH, new BlockFace[] { BlockFace.EAST, BlockFace.WEST });
			this.put(BlockFace.EAST, new BlockFace[] { BlockFace.NORTH, BlockFace.SOUTH });
			this.put(BlockFace.WEST, new BlockFace[] { BlockFace.NORTH, BlockFace.SOUTH });
		}
	};
	/**
	 * Sideways movement at or above this distance per move on the tested axis ends the fence gate
	 * check.
	 */
	public final double delta = 0.035;
	
	private BlockFace yawToFace(final float yaw) {
		return yawToFace(yaw, true);
	}

	/**
	 * Splits yaw into 45- or 90-degree sectors, and the mask keeps the index in range for negative
	 * yaw: -90 gives round(-1) = -1, and -1 & 3 = 3, WEST; 95 gives round(1.06) = 1, EAST.
	 */
	private BlockFace yawToFace(final float yaw, final boolean useSubCardinalDirections) {
		if (useSubCardinalDirections)
			return radial[Math.round(yaw / 45.0F) & 0x7];
		return axis[Math.round(yaw / 90.0F) & 0x3];
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		final Player player = event.getPlayer();
		final Location location = player.getLocation();
		// add shifts this Location itself, so location and headLocation are the same point one
		// block above the feet; the shift leaves yaw unchanged.
		final Location headLocation = location.add(0, 1, 0);
		final BlockFace direction = yawToFace(location.getYaw(), false);
		// Only the perpendicular face with a positive X or Z modifier (EAST or SOUTH) is tested,
		// so facing north any X change of 0.035 or more returns early.
		for (final BlockFace blockFace : sideways.get(direction)) {
			final double x = blockFace.getModX();
			if (x > 0) {
				if (Math.abs(event.getTo().getX() - event.getFrom().getX()) >= delta) {
					return;
				}
			}
			final double z = blockFace.getModZ();
			if (z > 0) {
				if (Math.abs(event.getTo().getZ() - event.getFrom().getZ()) >= delta) {
					return;
				}
			}
		}
		
		// With the feet outside a fence gate and a closed gate at head height, the player is
		// teleported to their own current position.
		if (!(player.getLocation().getBlock().getType() == Material.FENCE_GATE)
				&& headLocation.getBlock().getType() == Material.FENCE_GATE
				&& !(((Openable) headLocation.getBlock().getState().getData()).isOpen())) {
			
			player.teleport(player);
		}
	}

	
	@EventHandler
	public void onPlayerMoveEvent(PlayerMoveEvent e){
		// A swimmer's feet are in the water; only standing on top of it puts the player back.
		if(!Utilities.isInWater(e.getPlayer()) && e.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.WATER){
			e.getPlayer().teleport(e.getFrom());
		}
	}
	
	/**
	 * Speed allowance: amplifier 0 adds 1.2, amplifier 1 adds 1.9, higher ones add amplifier × 1.2
	 * + 1.2, so amplifier 2 adds 3.6. Without Speed it is 0; if several Speed entries appear, the
	 * last one seen wins.
	 */
	private double potAmplifier(Player p) {
		double amp = 0;
		if (p.hasPotionEffect(PotionEffectType.SPEED)) {
			for (PotionEffect effects : p.getActivePotionEffects()) {
				if (effects.getType().equals(PotionEffectType.SPEED)) {
					if (effects.getAmplifier() == 0){
						amp = 1.2;
					} else if (effects.getAmplifier() == 1) {
						amp = 1.9;
					} else {
						amp = effects.getAmplifier() * 1.20 + 1.2;
					}
				}
			}
		} else {
			return amp;
		}
		return amp;
	}
}
