// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.material;

public class MaterialData {

	private final byte data;

	public MaterialData(final byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}

}
