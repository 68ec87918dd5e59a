/*
 * Tests how a reported violation turns into an alert: who receives it, how a cancelling listener
 * or an intercepting check type holds it back, the display name each check type alerts under, and
 * the ping from which a violation counts as lagging. Each test builds Check objects directly and
 * reads the staff player's messages through alerts().
 */
package net.torbetec.sentinel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.torbetec.sentinel.enums.CheckType;
import net.torbetec.sentinel.events.PlayerViolationEvent;
import net.torbetec.sentinel.object.Check;
import net.torbetec.sentinel.object.Violation;
import net.torbetec.sentinel.utils.LagManager;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.Test;

public class AlertTest extends SentinelTest {

	@Test
	public void alertReachesReceiversOnlyAndNotWhenAnotherPluginCancels() {
		final CraftPlayer bystander = join("AlertBystander", 0, 70, 0);
		final CraftPlayer cheater = join("AlertCheater", 0, 70, 0);
		// The Violation's second argument is the ping, as pingFromThresholdUpIsLagging shows; here
		// it is 0.
		new Check(cheater, CheckType.SPEED, new Violation(20, 0)).toTypeAndNotify();
		assertEquals(Arrays.asList(alert("AlertCheater", "Speed", 20)), alerts());
		// The bystander lacks sentinel.notifyrecieve, so only the staff player gets the alert.
		assertTrue(bystander.getReceivedMessages().isEmpty());

		// This listener stays registered until the server stops after the test, so every later
		// violation in this test is cancelled.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void cancel(final PlayerViolationEvent e) {
				e.setCancelled(true);
			}
		}, Core.getInstance());
		new Check(cheater, CheckType.SPEED, new Violation(30, 0)).toTypeAndNotify();
		// Still only the earlier alert: the cancelled level 30 violation sends nothing.
		assertEquals(1, alerts().size());
	}

	@Test
	public void interceptorHoldsALoneViolationAndSendsItWithTheNext() {
		final CraftPlayer cheater = join("InterceptedCheater", 0, 70, 0);
		// Intercept is state on an enum constant, which lives for the whole JVM, so the finally
		// block must clear it or later tests would see held alerts.
		CheckType.X_RAY.setIntercept(true);
		try {
			new Check(cheater, CheckType.X_RAY, new Violation(1, 0)).toTypeAndNotify();
			assertTrue(alerts().isEmpty());
			new Check(cheater, CheckType.X_RAY, new Violation(2, 0)).toTypeAndNotify();
			// The held level 1 alert comes out first; the level 2 one is only checked to be
			// present, leaving its position and any extra lines open.
			assertEquals(alert("InterceptedCheater", "X-Ray", 1), alerts().get(0));
			assertTrue(alerts().contains(alert("InterceptedCheater", "X-Ray", 2)));
		} finally {
			CheckType.X_RAY.setIntercept(false);
		}
	}

	@Test
	public void everyCheckTypeAlertsUnderItsDisplayName() {
		final CraftPlayer cheater = join("ApiCheater", 0, 70, 0);
		final List<String> expected = new ArrayList<>();
		// One alert per constant, in declaration order, each under getFormattedName().
		for (CheckType type : CheckType.values()) {
			new Check(cheater, type, new Violation(5, 0)).toTypeAndNotify();
			expected.add(alert("ApiCheater", type.getFormattedName(), 5));
		}
		assertEquals(expected, alerts());
		// Pins the first constant's display name as Combat.
		assertEquals(alert("ApiCheater", "Combat", 5), alerts().get(0));
	}

	@Test
	public void pingFromThresholdUpIsLagging() {
		final CraftPlayer player = join("LaggingPlayer", 0, 70, 0);
		// ping is set on the server-side player handle that LagManager.getPing is expected to
		// read; 299 sits just under the threshold and 300 on it.
		player.getHandle().ping = 299;
		assertFalse(new Violation(1, LagManager.getPing(player)).isLagging);
		player.getHandle().ping = 300;
		assertTrue(new Violation(1, LagManager.getPing(player)).isLagging);
	}

}
