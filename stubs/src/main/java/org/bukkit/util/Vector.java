// Part of the stand-in for the Bukkit server (stubs/): written from what Sentinel calls, not Bukkit's code.
package org.bukkit.util;

public class Vector {

	private final double x;
	private final double y;
	private final double z;

	public Vector(final double x, final double y, final double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public boolean equals(final Object other) {
		if (!(other instanceof Vector)) {
			return false;
		}
		final Vector vector = (Vector) other;
		// Exact match; Bukkit's Vector allows an epsilon.
		return x == vector.x && y == vector.y && z == vector.z;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z);
	}

}
