/*
 * Check wrapper that copies player, type and violation from a given Check; running it calls the
 * inherited notifyOps.
 */
package net.torbetec.sentinel.checks.combat;

import net.torbetec.sentinel.checks.ICheck;
import net.torbetec.sentinel.object.Check;

public class CheckKillAura extends Check implements ICheck {

	public CheckKillAura(final Check check) {
		super(check.getPlayer(), check.getType(), check.getViolation());
	}

	@Override
	public void run() {
		super.notifyOps();
	}

}
