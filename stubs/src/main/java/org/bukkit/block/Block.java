// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * One block of a world: its material and its data bits (for a fence gate, 0x4 means open).
 */
public class Block {

	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private byte data;

	public Block(final World world, final int x, final int y, final int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(final Material type) {
		this.type = type;
	}

	public byte getData() {
		return data;
	}

	public void setData(final byte data) {
		this.data = data;
	}

	public boolean isLiquid() {
		return type == Material.WATER;
	}

	public Block getRelative(final BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public BlockState getState() {
		return new BlockState(this);
	}

}
