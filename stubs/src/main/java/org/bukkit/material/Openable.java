// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.material;

public interface Openable {

	boolean isOpen();

}
