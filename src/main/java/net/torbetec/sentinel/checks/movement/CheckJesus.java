/*
 * Check wrapper copying an existing Check's fields; running it calls the inherited notifyOps.
 */
package net.torbetec.sentinel.checks.movement;

import net.torbetec.sentinel.checks.ICheck;
import net.torbetec.sentinel.object.Check;

public class CheckJesus extends Check implements ICheck {
	
	public CheckJesus(Check check) {
		super(check.getPlayer(), check.getType(), check.getViolation());
	}
	
	@Override
	public void run() {
		super.notifyOps();
	}

}
