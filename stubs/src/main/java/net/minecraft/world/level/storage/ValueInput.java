// Stand-in for Minecraft 26.1.2: what a block entity loads from.
package net.minecraft.world.level.storage;

public interface ValueInput {
	long getLongOr(String key, long fallback);

	int getIntOr(String key, int fallback);
}
