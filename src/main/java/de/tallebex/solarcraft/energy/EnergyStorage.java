/*
 * Contract for energy buffers with simulated or real insert and extract. move transfers energy
 * between two buffers by probing both first and then committing.
 */
package de.tallebex.solarcraft.energy;

/**
 * Interface for storing energy.
 */
public interface EnergyStorage {
	long insert(long maxAmount, boolean simulate);

	long extract(long maxAmount, boolean simulate);

	long getAmount();

	long getCapacity();

	default boolean supportsInsertion() {
		return true;
	}

	default boolean supportsExtraction() {
		return true;
	}

	/** Moves energy from one storage to another. Returns amount actually moved. */
	static long move(EnergyStorage from, EnergyStorage to, long maxAmount) {
		if (from == null || to == null || maxAmount <= 0) return 0;
		// Both sides are probed with simulate=true first, so the real transfer uses only an amount
		// both accept. Neither buffer changes when either probe returns 0.
		long extractable = from.extract(maxAmount, true);
		if (extractable <= 0) return 0;
		long insertable = to.insert(extractable, true);
		if (insertable <= 0) return 0;
		from.extract(insertable, false);
		to.insert(insertable, false);
		return insertable;
	}
}
