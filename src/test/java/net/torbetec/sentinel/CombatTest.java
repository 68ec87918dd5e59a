/*
 * Tests the combat checks through simulated player actions: bow shots too close together, hitting
 * oneself, hitting from too far away, breaking blocks out of reach, and the plugin's own damage
 * events. Each test acts through CraftPlayer methods and compares the staff player's alert lines,
 * whose levels are fixed numbers.
 */
package net.torbetec.sentinel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.torbetec.sentinel.events.PlayerDamageEntityEvent;
import net.torbetec.sentinel.events.PlayerDamagePlayerEvent;

import org.bukkit.GameMode;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.junit.Test;

public class CombatTest extends SentinelTest {

	/**
	 * Pig at height 70 on the z = 0 line; the velocity decides whether the reach check treats it
	 * as moving.
	 */
	private CraftEntity pig(final double x, final Vector velocity) {
		final CraftEntity pig = new CraftEntity(EntityType.PIG, UUID.randomUUID(), at(x, 70, 0));
		pig.setVelocity(velocity);
		return pig;
	}

	@Test
	public void fastBowLetsTheFirstShotThroughAndCancelsAndReportsQuickOnesButIgnoresWeakOnes() {
		final CraftPlayer archer = join("FastArcher", 0, 70, 0);
		// A shot at 0.1 force is weak and is neither blocked nor counted, so the next full shot
		// passes as the first one.
		assertTrue(archer.shootBow(0.1F));
		assertTrue(archer.shootBow(1F));
		// Full shots right after it are cancelled (shootBow returns false) and reported at 75,
		// then 150, rising by 75 per shot.
		assertFalse(archer.shootBow(1F));
		assertFalse(archer.shootBow(1F));
		assertEquals(Arrays.asList(alert("FastArcher", "FastBow", 75), alert("FastArcher", "FastBow", 150)), alerts());
	}

	@Test
	public void fastBowCountFallsBackToTwoPastFifteen() {
		final CraftPlayer archer = join("LongArcher", 0, 70, 0);
		// Seventeen full shots: the first passes and the other sixteen each give an alert.
		for (int shot = 0; shot <= 16; shot++) {
			archer.shootBow(1F);
		}
		// The fifteenth alert (index 14) is at 15 × 75 = 1125; the sixteenth falls back to 150,
		// the level of the second quick shot.
		assertEquals(alert("LongArcher", "FastBow", 1125), alerts().get(14));
		assertEquals(alert("LongArcher", "FastBow", 150), alerts().get(15));
	}

	@Test
	public void selfHitIsReportedAndCostsHealth() {
		final CraftPlayer player = join("SelfHitter", 0, 70, 0);
		// Attacking oneself gives a SelfHit alert at 10 and leaves the player at 16.5 health.
		player.attack(player);
		assertEquals(Arrays.asList(alert("SelfHitter", "SelfHit", 10)), alerts());
		assertEquals(16.5, player.getHealth(), 1e-9);
	}

	@Test
	public void combatReachIsReportedFromAfarOnMovingTargetsOnly() {
		final CraftPlayer hitter = join("ReachHitter", 0, 70, 0);
		// A moving pig 3 blocks off and a still pig 6 blocks off both stay unreported; only the
		// moving pig at 6 gives Combat 675.
		hitter.attack(pig(3, new Vector(0.3, 0, 0)));
		hitter.attack(pig(6, new Vector(0, 0, 0)));
		assertTrue(alerts().isEmpty());
		hitter.attack(pig(6, new Vector(0.3, 0, 0)));
		assertEquals(Arrays.asList(alert("ReachHitter", "Combat", 675)), alerts());
	}

	@Test
	public void creativeAndSpeedLowerTheReachScore() {
		final CraftPlayer creative = join("CreativeHitter", 0, 70, 0);
		// In creative mode the same moving pig at 6 blocks, which scores 675 in survival, gives no
		// alert.
		creative.setGameMode(GameMode.CREATIVE);
		creative.attack(pig(6, new Vector(0.3, 0, 0)));
		assertTrue(alerts().isEmpty());
		final CraftPlayer fast = join("SpeedHitter", 0, 70, 0);
		// With a Speed effect the score drops to 375, 300 below the plain survival hit.
		fast.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 0));
		fast.attack(pig(6, new Vector(0.3, 0, 0)));
		assertEquals(Arrays.asList(alert("SpeedHitter", "Combat", 375)), alerts());
	}

	@Test
	public void blockReachIsReportedPastSevenBlocks() {
		final CraftPlayer breaker = join("BlockBreaker", 0, 70, 0);
		// Block 6 along x is within reach; block 10 is past seven blocks and reported at 750.
		breaker.breakBlock(world.getBlockAt(6, 70, 0));
		assertTrue(alerts().isEmpty());
		breaker.breakBlock(world.getBlockAt(10, 70, 0));
		assertEquals(Arrays.asList(alert("BlockBreaker", "Combat", 750)), alerts());
	}

	@Test
	public void playerHitsFirePluginEventsCarryingTheCancelledState() {
		final List<Cancellable> fired = new ArrayList<>();
		// A one-element array lets the anonymous listener read a flag changed after registration;
		// a local boolean would have to be effectively final.
		final boolean[] cancel = { false };
		server.getPluginManager().registerEvents(new Listener() {
			// LOWEST priority runs first among listeners, so the cancel state is already set when
			// the other listeners see the hit.
			@EventHandler(priority = EventPriority.LOWEST)
			public void onHit(final EntityDamageByEntityEvent e) {
				e.setCancelled(cancel[0]);
			}

			@EventHandler
			public void onPlayerHit(final PlayerDamagePlayerEvent e) {
				fired.add(e);
			}

			@EventHandler
			public void onEntityHit(final PlayerDamageEntityEvent e) {
				fired.add(e);
			}
		}, Core.getInstance());
		final CraftPlayer damager = join("EventDamager", 0, 70, 0);
		// Each player hit is expected to fire two events, so two hits give four; their order
		// within one hit is left open.
		damager.attack(join("EventDamaged", 1, 70, 0));
		cancel[0] = true;
		damager.attack(join("EventDamagedToo", 1, 70, 0));

		assertEquals(4, fired.size());
		assertTrue(fired.get(0) instanceof PlayerDamagePlayerEvent || fired.get(1) instanceof PlayerDamagePlayerEvent);
		// The first hit's events are not cancelled, and both of the second hit's carry the
		// cancellation.
		assertFalse(fired.get(0).isCancelled() || fired.get(1).isCancelled());
		assertTrue(fired.get(2).isCancelled() && fired.get(3).isCancelled());
	}

}
