/*
 * Tracks per-player no-fall state and reports suspected falls without damage after a delay. Three
 * static maps, keyed by lower-cased player name so name case never splits entries, hold a step
 * count, the position where a fall began, and a pending report. CheckMovementListener feeds them
 * on each move: setPlayerInAir records the start, appendFallValue counts block-level drops,
 * triggerWarningForNoFall queues a report once the count passes 3, and fall damage or a reset
 * clears state. An instance built from a Check only notifies ops when run.
 */
package net.torbetec.sentinel.checks.movement;

import java.util.HashMap;

import net.torbetec.sentinel.checks.ICheck;
import net.torbetec.sentinel.enums.CheckType;
import net.torbetec.sentinel.enums.ConfigVal;
import net.torbetec.sentinel.object.Check;
import net.torbetec.sentinel.object.Violation;
import net.torbetec.sentinel.utils.LagManager;
import net.torbetec.sentinel.utils.SchedulingUtility;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CheckNoFall extends Check implements ICheck {

	public CheckNoFall(Check check) {
		super(check.getPlayer(), check.getType(), check.getViolation());
	}

	@Override
	public void run() {
		super.notifyOps();
	}

	private transient static HashMap<String, Integer> nofallValues = new HashMap<String, Integer>();
	private transient static HashMap<String, Location> nofallFallingValues = new HashMap<String, Location>();
	private transient static HashMap<String, Check> possibleHackers = new HashMap<String, Check>();
	
	/**
	 * Creates a 0 entry on first access, so callers never get null.
	 */
	public static int getValueForPlayer(Player player) {
		if (!nofallValues.containsKey(player.getName().toLowerCase()))
			nofallValues.put(player.getName().toLowerCase(), 0);
		return nofallValues.get(player.getName().toLowerCase());
	}
	
	public static void appendFallValue(Player player, int increment) {
		nofallValues.put(player.getName().toLowerCase(), getValueForPlayer(player) + increment);
	}
	
	/**
	 * Clears the count and fall start but leaves any pending report queued.
	 */
	public static void resetValueForPlayer(Player player) {
		nofallValues.put(player.getName().toLowerCase(), 0);
		nofallFallingValues.remove(player.getName().toLowerCase());
	}
	
	public static void setPlayerInAir(Player player, Location startingLocation) {
		if (nofallFallingValues.containsKey(player.getName().toLowerCase())) return;
		nofallFallingValues.put(player.getName().toLowerCase(), startingLocation);
	}
	
	public static Location getPlayersFallingValue(Player player) {
		if (!nofallFallingValues.containsKey(player.getName().toLowerCase()))
			return null;
		return nofallFallingValues.get(player.getName().toLowerCase());
	}
	
	public static boolean isPlayerFalling(Player player) {
		if (!nofallFallingValues.containsKey(player.getName().toLowerCase()))
			return false;
		return true;
	}
	
	/**
	 * Start Y minus current eye Y, or 0 with no recorded start; a start at 70 with the eye at 65
	 * gives 5.
	 */
	public static double getFallenDistance(Player player) {
		if (!nofallFallingValues.containsKey(player.getName().toLowerCase()))
			return 0;
		return nofallFallingValues.get(player.getName().toLowerCase()).getY() - player.getEyeLocation().getY();
	}
	
	/**
	 * Only the first report per player is queued; when the delayed task runs it sends the report
	 * only if fall damage has not removed the entry first.
	 */
	public static void registerPossibleHacker(Player player, final Check check) {
		if (!possibleHackers.containsKey(player.getName().toLowerCase())) {
			possibleHackers.put(player.getName().toLowerCase(), check);
			SchedulingUtility.run(new Runnable() {
				@Override
				public void run() {
					if (possibleHackers.containsKey(player.getName().toLowerCase())) {
						possibleHackers.remove(player.getName().toLowerCase());
						check.toTypeAndNotify();
						return;
					}
				}
			}, 10);
		}
	}
	
	public static void triggerWarningForNoFall(Player player) {
		// The level is base times count, so base 2 with 5 steps gives 10.
		if (CheckNoFall.getValueForPlayer(player) > 3) {
			// The report is delayed; fall damage arriving before the task runs
			// cancels it (see removePossibleHacker).
			CheckNoFall.registerPossibleHacker(player, new Check(player, CheckType.NO_FALL, new Violation(
					ConfigVal.CHECKS_NOFALL_BASEVIOLATIONLEVEL.getIntegerValue()
									* CheckNoFall.getValueForPlayer(player),
					LagManager.getPing(player))));
		}
	}
	
	public static void removePossibleHacker(Player player) {
		// Fall damage was taken, so this was not a no-fall hack.
		possibleHackers.remove(player.getName().toLowerCase());
	}
}
