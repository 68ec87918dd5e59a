/*
 * Holds a violation's severity level and the player's ping, with a lag flag fixed from that ping
 * at construction.
 */
package net.torbetec.sentinel.object;

import net.torbetec.sentinel.utils.LagManager;

public class Violation {

	public Violation(float level, int ping) {
		this.level = level;
		this.ping = ping;
		this.isLagging = LagManager.isLagging(ping);
	}
	
	public int ping = 0;
	public boolean isLagging;
	public float level = 0;
	
}
