/*
 * Wraps an existing Check as the vertical-clip check, copying its player, type and violation, and
 * on run only passes it to notifyOps.
 */
package net.torbetec.sentinel.checks.world;

import net.torbetec.sentinel.checks.ICheck;
import net.torbetec.sentinel.object.Check;

public class CheckVerticalClip extends Check implements ICheck {

    public CheckVerticalClip(Check check) {

        super(check.getPlayer(), check.getType(), check.getViolation());

    }

    public void run() {

        super.notifyOps();

    }
    
}
