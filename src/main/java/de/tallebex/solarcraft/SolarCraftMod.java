/*
 * Registers the mod's content from one entry point: blocks, then items, then block entities, and
 * finally a creative tab that lists them. The tab is built only after those three register calls,
 * and both its icon supplier and its item list read static fields of ModBlocks and ModItems. The
 * shared logger reports when registration finishes.
 */
package de.tallebex.solarcraft;

import de.tallebex.solarcraft.registry.ModBlockEntities;
import de.tallebex.solarcraft.registry.ModBlocks;
import de.tallebex.solarcraft.registry.ModItems;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SolarCraftMod {
   public static final String MOD_ID = "solarcraft";
   public static final Logger LOG = LoggerFactory.getLogger("SolarCraft");

   private SolarCraftMod() {
   }

   public static void registerContent() {
      ModBlocks.register();
      ModItems.register();
      ModBlockEntities.register();
      registerCreativeTab();
      LOG.info("SolarCraft content registered");
   }

   private static void registerCreativeTab() {
      // Places the tab in the top row at column 0; the title is a translation key, so its text
      // comes from language files.
      CreativeModeTab tab = CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
            .title(Component.translatable("itemGroup.solarcraft.main"))
            .icon(() -> new ItemStack(ModBlocks.SOLAR_PANEL_NETHERITE))
            .displayItems((params, output) -> {
               // Entries appear in the tab in exactly this order: the four items, the two nodes,
               // panels and batteries from copper up, then cables.
               output.accept(ModItems.PHOTOVOLTAIC_CELL);
               output.accept(ModItems.BLANK_CELL);
               output.accept(ModItems.ENERGY_CELL);
               output.accept(ModItems.WRENCH);
               output.accept(ModBlocks.INPUT_NODE);
               output.accept(ModBlocks.OUTPUT_NODE);
               output.accept(ModBlocks.SOLAR_PANEL_COPPER);
               output.accept(ModBlocks.SOLAR_PANEL_IRON);
               output.accept(ModBlocks.SOLAR_PANEL_GOLD);
               output.accept(ModBlocks.SOLAR_PANEL_DIAMOND);
               output.accept(ModBlocks.SOLAR_PANEL_NETHERITE);
               output.accept(ModBlocks.BATTERY_COPPER);
               output.accept(ModBlocks.BATTERY_IRON);
               output.accept(ModBlocks.BATTERY_GOLD);
               output.accept(ModBlocks.BATTERY_DIAMOND);
               output.accept(ModBlocks.BATTERY_NETHERITE);

               // Cables follow in whatever iteration order the CABLES map gives.
               for (Block cable : ModBlocks.CABLES.values()) {
                  output.accept(cable);
               }
            })
            .build();
      // Registered under the id solarcraft:main, the same namespace as the title key.
      Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath("solarcraft", "main"), tab);
   }
}
