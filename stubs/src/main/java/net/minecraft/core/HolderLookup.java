// Stand-in for Minecraft 26.1.2: registry access handed to save calls; the stand-in holds none.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {}
}
