/*
 * Tracks rapid bow shots per player id in static maps: the time of the last counted shot, and how
 * many shots landed inside the buffer window. isSuspected must run before getViolation, which
 * expects a suspected count to exist for the id.
 */
package net.torbetec.sentinel.checks.combat;

import java.util.HashMap;
import java.util.UUID;

import net.torbetec.sentinel.checks.ICheck;
import net.torbetec.sentinel.enums.ConfigVal;
import net.torbetec.sentinel.object.Check;

public class CheckFastBow extends Check implements ICheck {

	public CheckFastBow(final Check check) {
		super(check.getPlayer(), check.getType(), check.getViolation());
	}

	@Override
	public void run() {
		super.notifyOps();
	}

	private static HashMap<UUID, Long> latest = new HashMap<>();
	private static HashMap<UUID, Integer> suspectedCount = new HashMap<>();

	public static void addCheck(final UUID id) {
		latest.put(id, System.currentTimeMillis());
	}

	public static Integer getViolation(final UUID id) {
		if (!latest.containsKey(id)) {
			return 0;
		}
		// Counts above 15 drop back to 2, so with a base of 5 a 16th suspect shot scores 10.
		if (suspectedCount.get(id) > 15) {
			suspectedCount.put(id, 2);
		}
		return suspectedCount.get(id)
				* ConfigVal.CHECKS_FASTBOW_BASEVIOLATIONLEVEL
						.getIntegerValue();
	}

	public static boolean isSuspected(final UUID id) {
		if (!latest.containsKey(id)) {
			return false;
		}
		if ((System.currentTimeMillis() - latest.get(id)) <= ConfigVal.CHECKS_FASTBOW_BUFFER
				.getIntegerValue()) {
			// Refreshing the time lets a steady burst keep each shot inside the window.
			latest.put(id, System.currentTimeMillis());
			if (suspectedCount.containsKey(id) == false) {
				suspectedCount.put(id, 1);
			} else {
				suspectedCount.put(id, suspectedCount.get(id) + 1);
			}
			return true;
		}
		return false;
	}

}
