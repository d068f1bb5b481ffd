/*
 * Checks the storage and formatting rules on bare objects, without any level. It covers
 * EnergyStorage.move, the capacity and rate limits of SimpleEnergyStorage, and ModTooltips.fmt.
 */
package de.tallebex.solarcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.tallebex.solarcraft.energy.EnergyStorage;
import de.tallebex.solarcraft.energy.SimpleEnergyStorage;

import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on, which need no level. */
class RulesTest {
	@Test
	void moveTakesOnlyWhatTheTargetAccepts() {
		SimpleEnergyStorage from = new SimpleEnergyStorage(1000, 1000, 1000);
		from.setAmount(1000);
		SimpleEnergyStorage to = new SimpleEnergyStorage(100, 1000, 1000);
		// The target's capacity of 100 caps the move at 100, although 500 was asked for and the
		// source held 1000.
		assertEquals(100, EnergyStorage.move(from, to, 500));
		assertEquals(900, from.getAmount());
		assertEquals(100, to.getAmount());
		// The target is now full, so a second move takes nothing.
		assertEquals(0, EnergyStorage.move(from, to, 500));
	}

	@Test
	void simpleStorageCapsClampsAndGenerates() {
		// The arguments act as capacity 1000, insert limit 500 and extract limit 200, as the
		// checks below show.
		SimpleEnergyStorage storage = new SimpleEnergyStorage(1000, 500, 200);
		storage.setAmount(900);
		// At 900, room for only 100 remains, so the capacity caps the insert of 300 at 100.
		assertEquals(100, storage.insert(300, false));
		// Simulated: the call returns 200, the extract limit, but the amount stays at 1000.
		assertEquals(200, storage.extract(1000, true));
		assertEquals(1000, storage.getAmount());
		// setAmount clamps to the range 0 to capacity, at both ends.
		storage.setAmount(-5);
		assertEquals(0, storage.getAmount());
		assertEquals(500, storage.insert(800, false));
		storage.setAmount(5000);
		assertEquals(1000, storage.getAmount());

		// An insert limit of 0 blocks insert, but generate ignores that limit and fills to
		// capacity: first 700, then the remaining 300, and a negative request gives 0.
		SimpleEnergyStorage noInsert = new SimpleEnergyStorage(1000, 0, 100);
		assertEquals(0, noInsert.insert(10, false));
		assertEquals(700, noInsert.generate(700));
		assertEquals(300, noInsert.generate(700));
		assertEquals(0, noInsert.generate(-5));
		assertEquals(1000, noInsert.getAmount());
	}

	@Test
	void fmtShortensAtItsBounds() {
		// Below 10,000 a number stays whole; from 10,000 it gains k. Millions keep one decimal, so
		// 1,250,000 gives 1.2M, and a zero decimal is dropped, so 2,000,000 gives 2M.
		assertEquals("9999", ModTooltips.fmt(9_999));
		assertEquals("10k", ModTooltips.fmt(10_000));
		assertEquals("1.2M", ModTooltips.fmt(1_250_000));
		assertEquals("2M", ModTooltips.fmt(2_000_000));
	}
}
