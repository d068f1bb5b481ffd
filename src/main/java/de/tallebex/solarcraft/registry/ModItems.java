/*
 * Registers the mod's plain items and its wrench under the solarcraft namespace and keeps them in
 * static fields, which stay null until register runs. The three cell items are InfoItems given the
 * list from ModTooltips.of called with no arguments. The wrench is a WrenchItem built without any
 * tooltip list.
 */
package de.tallebex.solarcraft.registry;

import de.tallebex.solarcraft.ModTooltips;
import de.tallebex.solarcraft.item.InfoItem;
import de.tallebex.solarcraft.item.WrenchItem;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/**
 * Registers items.
 */
public final class ModItems {

	public static Item PHOTOVOLTAIC_CELL;
	public static Item BLANK_CELL;
	public static Item ENERGY_CELL;
	public static Item WRENCH;

	private ModItems() {}

	public static void register() {
		PHOTOVOLTAIC_CELL = registerItem("photovoltaic_cell", ModTooltips.of());
		BLANK_CELL = registerItem("blank_cell", ModTooltips.of());
		ENERGY_CELL = registerItem("energy_cell", ModTooltips.of());
		WRENCH = registerWrench("wrench");
	}

	private static Item registerWrench(String name) {
		Identifier id = Identifier.fromNamespaceAndPath("solarcraft", name);
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
		// stacksTo(1) keeps each wrench in its own slot.
		Item item = new WrenchItem(new Item.Properties().stacksTo(1).setId(key));
		Registry.register(BuiltInRegistries.ITEM, key, item);
		return item;
	}

	private static Item registerItem(String name, List<Component> info) {
		Identifier id = Identifier.fromNamespaceAndPath("solarcraft", name);
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
		// The key is set on the properties before construction, and the same key is used to
		// register the item, so both refer to one identifier.
		Item item = new InfoItem(new Item.Properties().setId(key), info);
		Registry.register(BuiltInRegistries.ITEM, key, item);
		return item;
	}
}
