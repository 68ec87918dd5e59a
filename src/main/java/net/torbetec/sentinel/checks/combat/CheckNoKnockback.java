/*
 * Keeps a per-player counter in a static map shared by all instances; callers append to it, test
 * it against the configured minimum buffer and reset it. Running an instance calls the inherited
 * notifyOps.
 */
package net.torbetec.sentinel.checks.combat;

import java.util.HashMap;
import java.util.UUID;

import net.torbetec.sentinel.checks.ICheck;
import net.torbetec.sentinel.enums.ConfigVal;
import net.torbetec.sentinel.object.Check;

import org.bukkit.entity.Player;

public class CheckNoKnockback extends Check implements ICheck {

	public CheckNoKnockback(final Check check) {
		super(check.getPlayer(), check.getType(), check.getViolation());
	}

	@Override
	public void run() {
		super.notifyOps();
	}

	protected static HashMap<UUID, Integer> count = new HashMap<>();

	public static boolean isSuspected(final Player player) {
		if (count.containsKey(player.getUniqueId()) == false) {
			return false;
		}
		// With a buffer of 3, three appends make the player suspected; a player with no entry
		// never is.
		if (count.get(player.getUniqueId()) >= ConfigVal.CHECKS_NOKNOCKBACK_MINIMUMBUFFER
				.getIntegerValue()) {
			return true;
		}
		return false;
	}

	public static void append(final Player player) {
		if (count.containsKey(player.getUniqueId()) == false) {
			count.put(player.getUniqueId(), 1);
			return;
		}
		count.put(player.getUniqueId(),
				count.get(player.getUniqueId()) + 1);
	}

	public static void reset(final Player player) {
		// Removing the entry brings get back to 0 and isSuspected back to false.
		count.remove(player.getUniqueId());
	}

	public static int get(final Player player) {
		if (count.containsKey(player.getUniqueId()) == false) {
			return 0;
		}
		return count.get(player.getUniqueId());
	}
}
