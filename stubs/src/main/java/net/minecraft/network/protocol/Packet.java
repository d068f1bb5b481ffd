// Stand-in for Minecraft 26.1.2: a packet for one side's listener.
package net.minecraft.network.protocol;

public interface Packet<T> {}
