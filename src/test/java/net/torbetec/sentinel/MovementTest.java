/*
 * Tests the movement checks by moving players through a block world: sprinting while eating or
 * drawing a bow, hovering, gliding, landing without fall damage, moving too fast, passing a closed
 * fence gate and walking on water. A move returns false when the plugin refuses it, which leaves
 * the location unchanged; reports that come later are driven with server.tick.
 */
package net.torbetec.sentinel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.Test;

public class MovementTest extends SentinelTest {

	/**
	 * Ten moves of half a block along x at the player's height.
	 */
	private void hover(final CraftPlayer player) {
		// The player keeps one height and moves from x 0.5 to 5.5.
		for (int i = 1; i <= 10; i++) {
			player.move(player.getLocation().add(0.5, 0, 0));
		}
	}

	/**
	 * From y 74 down a block at a time onto the floor at 69, then one step on the ground.
	 */
	private void fallFourBlocks(final CraftPlayer player) {
		for (int y = 73; y >= 70; y--) {
			// Steps to y 73, 72, 71 and 70; the last stands on the stone at 69.
			player.move(at(player.getLocation().getX(), y, 0.5));
		}
		player.move(player.getLocation().add(0.1, 0, 0));
	}

	@Test
	public void noSlowDownReportsSprintingWhileEatingOrShooting() {
		final CraftPlayer walker = join("SlowWalker", 0, 70, 0);
		// Without sprinting neither eating nor shooting is reported.
		walker.consume();
		walker.shootBow(0.5F);
		assertTrue(alerts().isEmpty());
		final CraftPlayer sprinter = join("SlowSprinter", 0, 70, 0);
		sprinter.setSprinting(true);
		sprinter.consume();
		sprinter.shootBow(0.5F);
		// Eating while sprinting gives 1000, drawing the bow 500.
		assertEquals(Arrays.asList(alert("SlowSprinter", "NoSlowDown", 1000), alert("SlowSprinter", "NoSlowDown", 500)),
				alerts());
	}

	@Test
	public void hoveringIsReportedFromTheSixthMoveAndPunishedAtTheTenth() {
		// Starts at y 80 with nothing set below, so every block under the path is air.
		final CraftPlayer flyer = join("Hoverer", 0.5, 80, 0.5);
		hover(flyer);
		final String slain = "§6Hoverer§c Got slain by §6AntiSkid";
		// Moves six to ten give Fly 60 to 100, ten per move, and the tenth also kills the player
		// and sends the slain line to staff, the player and the console.
		assertEquals(Arrays.asList(alert("Hoverer", "Fly", 60), alert("Hoverer", "Fly", 70), alert("Hoverer", "Fly", 80),
				alert("Hoverer", "Fly", 90), alert("Hoverer", "Fly", 100), slain), alerts());
		assertEquals(0, flyer.getHealth(), 0);
		assertEquals(Arrays.asList(slain), flyer.getReceivedMessages());
		assertTrue(server.getConsoleSender().getReceivedMessages().contains(slain));
	}

	@Test
	public void sneakingOrSupportedPlayersAreNotCountedForFly() {
		final CraftPlayer sneaker = join("Sneaker", 0.5, 80, 0.5);
		sneaker.setSneaking(true);
		hover(sneaker);
		final CraftPlayer supported = join("Supported", 0.5, 90, 0.5);
		// Stone one block over in z and one below the feet, for x 0 to 6, covering every block x
		// the moves pass (0 to 5).
		for (int x = 0; x <= 6; x++) {
			world.getBlockAt(x, 89, 1).setType(Material.STONE);
		}
		hover(supported);
		assertTrue(alerts().isEmpty());
	}

	@Test
	public void glidingIsReported() {
		final CraftPlayer glider = join("Glider", 0.5, 90, 0.5);
		// Two drops of 0.12 each give Glide 75, then 150.
		glider.move(at(0.5, 89.88, 0.5));
		glider.move(at(0.5, 89.76, 0.5));
		assertEquals(Arrays.asList(alert("Glider", "Glide", 75), alert("Glider", "Glide", 150)), alerts());
	}

	@Test
	public void noFallIsReportedTenTicksAfterLandingEvenIfThePlayerHasLeft() {
		floor(69);
		final CraftPlayer faller = join("NoFaller", 0.5, 74, 0.5);
		fallFourBlocks(faller);
		// The player leaves before the report is due, yet it is still sent.
		server.removePlayer(faller);
		// Nine ticks are not enough; the tenth sends NoFall 200 for the four-block fall.
		server.tick(9);
		assertTrue(alerts().isEmpty());
		server.tick(1);
		assertEquals(Arrays.asList(alert("NoFaller", "NoFall", 200)), alerts());
	}

	@Test
	public void fallDamageCancelsThePendingNoFallReport() {
		floor(69);
		final CraftPlayer faller = join("HurtFaller", 0.5, 74, 0.5);
		fallFourBlocks(faller);
		// A fall damage event cancels the pending report; 20 ticks is well past the 10 it would
		// need.
		server.getPluginManager().callEvent(new EntityDamageEvent(faller, DamageCause.FALL, 1));
		server.tick(20);
		assertTrue(alerts().isEmpty());
	}

	@Test
	public void speedingSendsAnAlertAndThePlayerBackWhereTheWindowBegan() {
		floor(69);
		final CraftPlayer runner = join("Speeder", 0.5, 70, 0.5);
		for (int i = 1; i <= 8; i++) {
			// Eight moves of 1.5 blocks, from x 2.0 to 12.5.
			runner.move(at(0.5 + 1.5 * i, 70, 0.5));
		}
		server.tick(20);
		assertEquals(1, alerts().size());
		// The percentage after 10.0 varies between runs, so it is matched as any digits.
		assertTrue(alerts().get(0).matches("§c\\[Sentinel\\] §aSpeeder§7 is moving wrongly \\(10\\.0 \\+ \\d+%§7\\)"));
		// The player is put back at x 2.0, the position after the first move.
		assertEquals(2.0, runner.getLocation().getX(), 1e-9);
	}

	@Test
	public void closedFenceGateAtHeadHeightStopsTheMove() {
		floor(69);
		final CraftPlayer walker = join("GateWalker", 0.5, 70, 0.5);
		final Block gate = world.getBlockAt(0, 71, 0);
		// A gate with data 0 is closed; it stands at head height, one block above the feet at 70.
		gate.setType(Material.FENCE_GATE);
		assertFalse(walker.move(at(0.5, 70, 0.8)));
		assertEquals(0.5, walker.getLocation().getZ(), 0);
		// Data bit 0x4 opens the gate, and the same move now goes through.
		gate.setData((byte) 0x4);
		assertTrue(walker.move(at(0.5, 70, 0.8)));
		assertEquals(0.8, walker.getLocation().getZ(), 0);
	}

	@Test
	public void walkingOnWaterPutsThePlayerBackButSwimmingDoesNot() {
		world.getBlockAt(0, 69, 0).setType(Material.WATER);
		final CraftPlayer walker = join("WaterWalker", 0.5, 70, 0.5);
		// With water under the feet and none at them, the move is refused and x stays 0.5.
		assertFalse(walker.move(at(1.5, 70, 0.5)));
		assertEquals(0.5, walker.getLocation().getX(), 0);
		// Water at foot level counts as swimming, and the move is allowed.
		world.getBlockAt(0, 70, 0).setType(Material.WATER);
		assertTrue(walker.move(at(0.5, 70, 0.8)));
	}

}
