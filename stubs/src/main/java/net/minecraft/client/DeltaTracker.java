// Stand-in for Minecraft 26.1.2: frame timing, which the mod passes on unread.
package net.minecraft.client;

public interface DeltaTracker {
	DeltaTracker ZERO = new DeltaTracker() {};
}
