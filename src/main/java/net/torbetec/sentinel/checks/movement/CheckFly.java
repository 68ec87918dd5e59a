/*
 * Check wrapper whose run calls the inherited notifyOps, with a static counter keyed by player id
 * that starts at zero.
 */
package net.torbetec.sentinel.checks.movement;

import java.util.HashMap;
import java.util.UUID;

import net.torbetec.sentinel.checks.ICheck;
import net.torbetec.sentinel.object.Check;

public class CheckFly extends Check implements ICheck {

	public CheckFly(final Check check) {
		super(check.getPlayer(), check.getType(), check.getViolation());
	}

	@Override
	public void run() {
		super.notifyOps();
	}

	private static transient HashMap<UUID, Integer> data = new HashMap<UUID, Integer>();

	/**
	 * Any lookup inserts a zero entry, and reset keeps the key with 0 rather than removing it.
	 */
	public static int get(final UUID id) {
		if(!data.containsKey(id)) {
			data.put(id, 0);
		}
		return data.get(id);
	}

	public static void increment(final UUID id) {
		data.put(id, get(id) + 1);
	}

	public static void reset(final UUID id) {
		data.put(id, 0);
	}

}
