// Stand-in for Minecraft 26.1.2: the outcome of using an item.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS
}
