// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * A world of blocks; every position that was never set holds AIR.
 */
public class World {

	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public Block getBlockAt(final int x, final int y, final int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

}
