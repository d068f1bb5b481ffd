// Stand-in for Minecraft 26.1.2: the client's side of the game protocol.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
