// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package net.minecraft.server.v1_7_R4;

/**
 * The server side of a player; ping is the last measured round trip in milliseconds.
 */
public class EntityPlayer {

	public int ping;

}
