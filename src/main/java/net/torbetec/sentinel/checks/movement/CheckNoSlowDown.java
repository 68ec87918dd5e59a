/*
 * Wraps a no-slow-down Check, copying its player, type and violation; running it only notifies
 * ops.
 */
package net.torbetec.sentinel.checks.movement;

import net.torbetec.sentinel.checks.ICheck;
import net.torbetec.sentinel.object.Check;

public class CheckNoSlowDown extends Check implements ICheck {

	public CheckNoSlowDown(Check check) {
		super(check.getPlayer(), check.getType(), check.getViolation());
	}
	
	@Override
	public void run() {
		super.notifyOps();
	}
}
