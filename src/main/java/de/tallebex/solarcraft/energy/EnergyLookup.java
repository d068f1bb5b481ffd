/*
 * Holds one replaceable Finder that resolves the energy storage at a block position and side. find
 * delegates to whichever Finder setImpl installed last.
 */
package de.tallebex.solarcraft.energy;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Loader-neutral lookup facade. Each loader injects its implementation at init. */
public final class EnergyLookup {
	private EnergyLookup() {}

	/**
	 * Until setImpl is called, every lookup returns null.
	 */
	private static Finder impl = (level, pos, side) -> null;

	public static void setImpl(Finder finder) {
		impl = finder;
	}

	@FunctionalInterface
	public interface Finder {
		@Nullable EnergyStorage find(Level level, BlockPos pos, @Nullable Direction side);
	}

	@Nullable
	public static EnergyStorage find(Level level, BlockPos pos, @Nullable Direction side) {
		return impl.find(level, pos, side);
	}
}
