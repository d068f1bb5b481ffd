/*
 * Creates and registers the mod's blocks, each with a matching block item whose tooltip lists its
 * stats. register handles the cable tiers first, then the two nodes, five solar panel tiers and
 * five battery tiers. It keeps references in static fields and, for cables, in the CABLES map.
 * Each helper follows the same steps: build a solarcraft identifier, configure block properties,
 * construct and register the block, then register an InfoBlockItem under that identifier. register
 * must run before ModBlockEntities.register, which reads these fields and the map.
 */
package de.tallebex.solarcraft.registry;

import de.tallebex.solarcraft.BatteryTier;
import de.tallebex.solarcraft.CableTier;
import de.tallebex.solarcraft.ModTooltips;
import de.tallebex.solarcraft.SolarTier;
import de.tallebex.solarcraft.block.BatteryBlock;
import de.tallebex.solarcraft.block.CableBlock;
import de.tallebex.solarcraft.block.EnergyNodeBlock;
import de.tallebex.solarcraft.block.SolarPanelBlock;
import de.tallebex.solarcraft.block.entity.EnergyNodeBlockEntity;
import de.tallebex.solarcraft.item.InfoBlockItem;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registers blocks.
 */
public final class ModBlocks {

	/**
	 * Set only by register, so these are null before it runs.
	 */
	public static Block SOLAR_PANEL_COPPER;
	public static Block SOLAR_PANEL_IRON;
	public static Block SOLAR_PANEL_GOLD;
	public static Block SOLAR_PANEL_DIAMOND;
	public static Block SOLAR_PANEL_NETHERITE;
	public static Block BATTERY_COPPER;
	public static Block BATTERY_IRON;
	public static Block BATTERY_GOLD;
	public static Block BATTERY_DIAMOND;
	public static Block BATTERY_NETHERITE;
	public static Block INPUT_NODE;
	public static Block OUTPUT_NODE;

	/**
	 * Sixteen suffixes. Each cable tier gets one block per entry, in this order, in addition to
	 * its plain block.
	 */
	public static final String[] CABLE_COLORS = {
		"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
		"light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
	};
	/**
	 * Keys are registry paths: cable_ plus the tier id for the plain block, with _ and a colour
	 * added for the others. LinkedHashMap keeps registration order, so iteration lists each tier's
	 * plain cable before its coloured ones.
	 */
	public static final Map<String, Block> CABLES = new LinkedHashMap<>();

	private ModBlocks() {}

	/** The plain (uncolored) cable block for a tier. */
	public static Block cable(CableTier tier) {
		// Looks up the plain key built in register, so it returns null for any tier before
		// register has run.
		return CABLES.get("cable_" + tier.id());
	}

	public static void register() {
		// Cables: plain first, then 16 colors per tier.
		for (CableTier tier : CableTier.values()) {
			// Each tier yields 17 blocks, the plain one plus one per colour, all built with the
			// same tier and so the same throughput.
			String base = "cable_" + tier.id();
			CABLES.put(base, registerCable(base, tier));
			for (String color : CABLE_COLORS) {
				CABLES.put(base + "_" + color, registerCable(base + "_" + color, tier));
			}
		}

		// The flag is passed to EnergyNodeBlock and also chooses the tooltip: false gives the
		// input node and true the output node.
		INPUT_NODE = registerNode("input_node", false);
		OUTPUT_NODE = registerNode("output_node", true);

		SOLAR_PANEL_COPPER = registerPanel("solar_panel_copper", SolarTier.COPPER);
		SOLAR_PANEL_IRON = registerPanel("solar_panel_iron", SolarTier.IRON);
		SOLAR_PANEL_GOLD = registerPanel("solar_panel_gold", SolarTier.GOLD);
		SOLAR_PANEL_DIAMOND = registerPanel("solar_panel_diamond", SolarTier.DIAMOND);
		SOLAR_PANEL_NETHERITE = registerPanel("solar_panel_netherite", SolarTier.NETHERITE);

		BATTERY_COPPER = registerBattery("battery_copper", BatteryTier.COPPER);
		BATTERY_IRON = registerBattery("battery_iron", BatteryTier.IRON);
		BATTERY_GOLD = registerBattery("battery_gold", BatteryTier.GOLD);
		BATTERY_DIAMOND = registerBattery("battery_diamond", BatteryTier.DIAMOND);
		BATTERY_NETHERITE = registerBattery("battery_netherite", BatteryTier.NETHERITE);
	}

	private static Block registerBattery(String name, BatteryTier tier) {
		Identifier id = Identifier.fromNamespaceAndPath("solarcraft", name);
		ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);
		// Unlike the node, cable and panel properties here, battery properties omit noOcclusion,
		// so batteries occlude neighbouring faces like an ordinary solid block. Hardness is 2.5
		// and blast resistance 8.0.
		BlockBehaviour.Properties settings =
			BlockBehaviour.Properties.of()
				.strength(2.5f, 8.0f)
				.requiresCorrectToolForDrops()
				.sound(SoundType.METAL)
				.setId(blockKey);
		Block block = new BatteryBlock(tier, settings);
		Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);
		// The item shares the block's identifier, and useBlockDescriptionPrefix makes it use the
		// block's translation key for its name. Capacity and transfer go through ModTooltips.fmt.
		InfoBlockItem item = new InfoBlockItem(
			block,
			new Item.Properties().useBlockDescriptionPrefix().setId(itemKey),
			ModTooltips.of(
				"Capacity: " + ModTooltips.fmt(tier.capacity()) + " E",
				"Transfer: " + ModTooltips.fmt(tier.transfer()) + " E/t"
			)
		);
		Registry.register(BuiltInRegistries.ITEM, itemKey, item);
		return block;
	}

	private static Block registerNode(String name, boolean output) {
		Identifier id = Identifier.fromNamespaceAndPath("solarcraft", name);
		ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);
		BlockBehaviour.Properties settings =
			BlockBehaviour.Properties.of()
				.strength(2.0f, 6.0f)
				.requiresCorrectToolForDrops()
				.sound(SoundType.METAL)
				.setId(blockKey);
		settings = settings.noOcclusion();
		Block block = new EnergyNodeBlock(output, settings);
		Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);
		InfoBlockItem item = new InfoBlockItem(
			block,
			new Item.Properties().useBlockDescriptionPrefix().setId(itemKey),
			ModTooltips.of(
				output ? "Pulls energy out of the block it faces" : "Pushes energy into the block it faces",
				"Rate: " + ModTooltips.fmt(EnergyNodeBlockEntity.RATE) + " E/t"
			)
		);
		Registry.register(BuiltInRegistries.ITEM, itemKey, item);
		return block;
	}

	private static Block registerCable(String name, CableTier tier) {
		Identifier id = Identifier.fromNamespaceAndPath("solarcraft", name);
		ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);
		// Cable properties are the only ones here without requiresCorrectToolForDrops, and they
		// are the softest at hardness 1.0 and blast resistance 3.0.
		BlockBehaviour.Properties settings =
			BlockBehaviour.Properties.of()
				.strength(1.0f, 3.0f)
				.sound(SoundType.METAL)
				.noOcclusion()
				.setId(blockKey);
		Block block = new CableBlock(tier, settings);
		Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);
		InfoBlockItem item = new InfoBlockItem(
			block,
			new Item.Properties().useBlockDescriptionPrefix().setId(itemKey),
			ModTooltips.of("Throughput: " + ModTooltips.fmt(tier.transfer()) + " E/t")
		);
		Registry.register(BuiltInRegistries.ITEM, itemKey, item);
		return block;
	}

	private static Block registerPanel(String name, SolarTier tier) {
		Identifier id = Identifier.fromNamespaceAndPath("solarcraft", name);
		ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);
		BlockBehaviour.Properties settings =
			BlockBehaviour.Properties.of()
				.strength(2.0f, 6.0f)
				.requiresCorrectToolForDrops()
				.sound(SoundType.METAL)
				.noOcclusion()
				.setId(blockKey);
		Block block = new SolarPanelBlock(tier, settings);
		Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);
		// Generation and max output are printed as raw numbers, while the buffer goes through
		// ModTooltips.fmt, so only the buffer is shortened.
		InfoBlockItem item = new InfoBlockItem(
			block,
			new Item.Properties().useBlockDescriptionPrefix().setId(itemKey),
			ModTooltips.of(
				"Production: up to " + tier.generation() + " E/t",
				"Buffer: " + ModTooltips.fmt(tier.capacity()) + " E",
				"Max output: " + tier.maxOutput() + " E/t"
			)
		);
		Registry.register(BuiltInRegistries.ITEM, itemKey, item);
		return block;
	}
}
