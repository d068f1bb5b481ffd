// Stand-in for Minecraft 26.1.2: the maths helper that the mod calls.
package net.minecraft.util;

public final class Mth {
	private Mth() {}

	public static int clamp(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}
}
