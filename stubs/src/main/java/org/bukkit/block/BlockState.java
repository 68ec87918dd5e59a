// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.Gate;
import org.bukkit.material.MaterialData;

/**
 * A snapshot of a block.
 */
public class BlockState {

	private final Material type;
	private final byte data;

	public BlockState(final Block block) {
		this.type = block.getType();
		this.data = block.getData();
	}

	public MaterialData getData() {
		return type == Material.FENCE_GATE ? new Gate(data) : new MaterialData(data);
	}

}
