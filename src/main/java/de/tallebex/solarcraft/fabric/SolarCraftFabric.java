/*
 * Fabric startup registers the mod's content and attaches energy storages to the four block entity
 * types through one sided block API lookup. It then routes EnergyLookup through that lookup, so
 * shared code finds storages the same way. registerEnergy reads the ModBlockEntities fields, so
 * those types must exist before it runs.
 */
package de.tallebex.solarcraft.fabric;

import de.tallebex.solarcraft.SolarCraftMod;
import de.tallebex.solarcraft.energy.EnergyLookup;
import de.tallebex.solarcraft.energy.EnergyStorage;
import de.tallebex.solarcraft.registry.ModBlockEntities;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

/**
 * Fabric entrypoint. Registers content and energy transfer.
 */
public class SolarCraftFabric implements ModInitializer {

	public static final BlockApiLookup<EnergyStorage, Direction> SIDED =
		BlockApiLookup.get(Identifier.fromNamespaceAndPath("solarcraft", "energy"), EnergyStorage.class, Direction.class);

	@Override
	public void onInitialize() {
		SolarCraftMod.registerContent();
		registerEnergy();
		EnergyLookup.setImpl(SIDED::find);
		SolarCraftMod.LOG.info("SolarCraft loaded (Fabric)");
	}

	private void registerEnergy() {
		// Panels, batteries and cables expose the same storage on every side. Only energy nodes
		// pass the queried side on to storageForSide.
		SIDED.registerForBlockEntity((be, side) -> be.energy, ModBlockEntities.SOLAR_PANEL);
		SIDED.registerForBlockEntity((be, side) -> be.energy, ModBlockEntities.BATTERY);
		SIDED.registerForBlockEntity((be, side) -> be.energy, ModBlockEntities.CABLE);
		SIDED.registerForBlockEntity((be, side) -> be.storageForSide(side), ModBlockEntities.ENERGY_NODE);
	}
}
