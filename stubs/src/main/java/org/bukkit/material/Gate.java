// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.material;

/**
 * A fence gate's data: bit 0x4 set means open.
 */
public class Gate extends MaterialData implements Openable {

	public Gate(final byte data) {
		super(data);
	}

	public boolean isOpen() {
		return (getData() & 0x4) != 0;
	}

}
