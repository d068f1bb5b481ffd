/*
 * Fixed-capacity buffer whose insert and extract are each limited by a per-call rate, while
 * generate and setAmount bypass those rates. Every mutator keeps amount between 0 and capacity.
 */
package de.tallebex.solarcraft.energy;

/**
 * Simple energy storage implementation with capacity and transfer rate limits.
 */
public class SimpleEnergyStorage implements EnergyStorage {
	private long amount;
	private final long capacity;
	private final long maxInsert;
	private final long maxExtract;

	public SimpleEnergyStorage(long capacity, long maxInsert, long maxExtract) {
		this.capacity = capacity;
		this.maxInsert = maxInsert;
		this.maxExtract = maxExtract;
	}

	@Override
	public long insert(long maxAmount, boolean simulate) {
		// Takes the smallest of rate, request and free space: with capacity 1000, amount 900,
		// maxInsert 200 and a request of 500, it accepts 100.
		long accepted = Math.min(maxInsert, Math.min(maxAmount, capacity - amount));
		if (accepted <= 0) return 0;
		if (!simulate) {
			amount += accepted;
		}
		return accepted;
	}

	@Override
	public long extract(long maxAmount, boolean simulate) {
		long provided = Math.min(maxExtract, Math.min(maxAmount, amount));
		if (provided <= 0) return 0;
		if (!simulate) {
			amount -= provided;
		}
		return provided;
	}

	@Override
	public long getAmount() {
		return amount;
	}

	@Override
	public long getCapacity() {
		return capacity;
	}

	@Override
	public boolean supportsInsertion() {
		// A rate of zero or less reports no insertion, which agrees with insert returning 0 in
		// that case.
		return maxInsert > 0;
	}

	@Override
	public boolean supportsExtraction() {
		return maxExtract > 0;
	}

	/** Sets stored amount, clamped. */
	public void setAmount(long value) {
		amount = Math.max(0, Math.min(capacity, value));
	}

	/** Generates energy ignoring transfer rate. Returns amount actually added. */
	public long generate(long value) {
		// Only free space limits this. A negative value adds nothing because of the max with 0.
		long space = capacity - amount;
		long added = Math.max(0, Math.min(value, space));
		amount += added;
		return added;
	}
}
