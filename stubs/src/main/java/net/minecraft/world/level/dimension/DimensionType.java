// Stand-in for Minecraft 26.1.2: what the mod reads of a dimension.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight) {}
