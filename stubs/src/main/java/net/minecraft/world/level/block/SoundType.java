// Stand-in for Minecraft 26.1.2: a block's sounds, by name only.
package net.minecraft.world.level.block;

public final class SoundType {
	public static final SoundType METAL = new SoundType();

	private SoundType() {}
}
