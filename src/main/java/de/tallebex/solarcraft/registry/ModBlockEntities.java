/*
 * Creates the four block entity types and stores them in public static fields that other code,
 * such as the Fabric energy registration, reads afterwards. Each type is bound to the ModBlocks
 * blocks that may carry it: every cable variant, both nodes, the five battery tiers and the five
 * panel tiers.
 */
package de.tallebex.solarcraft.registry;

import de.tallebex.solarcraft.block.entity.BatteryBlockEntity;
import de.tallebex.solarcraft.block.entity.CableBlockEntity;
import de.tallebex.solarcraft.block.entity.EnergyNodeBlockEntity;
import de.tallebex.solarcraft.block.entity.SolarPanelBlockEntity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Registers block entity types.
 */
public final class ModBlockEntities {

	/**
	 * Null until register runs, so anything reading these must run after it.
	 */
	public static BlockEntityType<SolarPanelBlockEntity> SOLAR_PANEL;
	public static BlockEntityType<BatteryBlockEntity> BATTERY;
	public static BlockEntityType<CableBlockEntity> CABLE;
	public static BlockEntityType<EnergyNodeBlockEntity> ENERGY_NODE;

	private ModBlockEntities() {}

	public static void register() {
		// Copies every cable variant, plain and coloured, so one type covers all tiers and
		// colours. If ModBlocks.register has not run, the map is empty and this type matches no
		// block.
		Set<Block> cables = new HashSet<>(ModBlocks.CABLES.values());
		CABLE = Registry.register(
			BuiltInRegistries.BLOCK_ENTITY_TYPE,
			Identifier.fromNamespaceAndPath("solarcraft", "cable"),
			new BlockEntityType<>(CableBlockEntity::new, cables)
		);

		// Set.of rejects null elements, so calling this before ModBlocks.register sets the node
		// fields throws here.
		ENERGY_NODE = Registry.register(
			BuiltInRegistries.BLOCK_ENTITY_TYPE,
			Identifier.fromNamespaceAndPath("solarcraft", "energy_node"),
			new BlockEntityType<>(
				EnergyNodeBlockEntity::new,
				Set.of(ModBlocks.INPUT_NODE, ModBlocks.OUTPUT_NODE)
			)
		);

		BATTERY = Registry.register(
			BuiltInRegistries.BLOCK_ENTITY_TYPE,
			Identifier.fromNamespaceAndPath("solarcraft", "battery"),
			new BlockEntityType<>(BatteryBlockEntity::new, Set.of(
				ModBlocks.BATTERY_COPPER, ModBlocks.BATTERY_IRON, ModBlocks.BATTERY_GOLD,
				ModBlocks.BATTERY_DIAMOND, ModBlocks.BATTERY_NETHERITE
			))
		);

		SOLAR_PANEL = Registry.register(
			BuiltInRegistries.BLOCK_ENTITY_TYPE,
			Identifier.fromNamespaceAndPath("solarcraft", "solar_panel"),
			new BlockEntityType<>(SolarPanelBlockEntity::new, Set.of(
				ModBlocks.SOLAR_PANEL_COPPER, ModBlocks.SOLAR_PANEL_IRON, ModBlocks.SOLAR_PANEL_GOLD,
				ModBlocks.SOLAR_PANEL_DIAMOND, ModBlocks.SOLAR_PANEL_NETHERITE
			))
		);
	}
}
