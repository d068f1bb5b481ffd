// Stand-in for Minecraft 26.1.2: the six sides, in the game's order (3D data values 0 to 5).
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	final int x;
	final int y;
	final int z;

	Direction(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int get3DDataValue() {
		return ordinal();
	}

	public Direction getOpposite() {
		return values()[ordinal() ^ 1];
	}
}
