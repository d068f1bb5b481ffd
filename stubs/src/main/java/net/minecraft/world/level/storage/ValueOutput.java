// Stand-in for Minecraft 26.1.2: what a block entity saves into.
package net.minecraft.world.level.storage;

public interface ValueOutput {
	void putLong(String key, long value);

	void putInt(String key, int value);
}
