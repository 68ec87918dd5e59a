/*
 * Rebuilds a given Check as the x-ray check from its player, type and violation; run does nothing
 * but call notifyOps.
 */
package net.torbetec.sentinel.checks.world;

import net.torbetec.sentinel.checks.ICheck;
import net.torbetec.sentinel.object.Check;

public class CheckXRay extends Check implements ICheck {
	
	public CheckXRay(Check check) {
		
		super(check.getPlayer(), check.getType(), check.getViolation());
		
	}
	
	public void run() {
		
		this.notifyOps();
		
	}
	
}
