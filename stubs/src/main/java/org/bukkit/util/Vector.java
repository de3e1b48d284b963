// Stand-in for the Bukkit API's Vector.
package org.bukkit.util;

public class Vector {
	private final double x, y, z;

	public Vector(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
