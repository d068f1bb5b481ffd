// Stand-in for Minecraft 26.1.2: what the crosshair rests on.
package net.minecraft.world.phys;

public abstract class HitResult {}
