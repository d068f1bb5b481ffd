/*
 * Tests each player-facing job end to end. Each test builds a fresh level, places blocks along a
 * row at y 64 and z 0, ticks the level, and checks energy amounts, state flags, tooltips, HUD text
 * and saved values. The helpers at and put place a block by x coordinate and return its block
 * entity, and connected reads one of a block's connection flags. The only thing the tests share is
 * the registry content from PlayExample.boot, which runs once. Every level comes from world or
 * row.
 */
package de.tallebex.solarcraft;

import static de.tallebex.solarcraft.example.PlayExample.BATTERY_A;
import static de.tallebex.solarcraft.example.PlayExample.BATTERY_B;
import static de.tallebex.solarcraft.example.PlayExample.CABLE;
import static de.tallebex.solarcraft.example.PlayExample.PANEL;
import static de.tallebex.solarcraft.example.PlayExample.boot;
import static de.tallebex.solarcraft.example.PlayExample.hud;
import static de.tallebex.solarcraft.example.PlayExample.row;
import static de.tallebex.solarcraft.example.PlayExample.tick;
import static de.tallebex.solarcraft.example.PlayExample.tooltip;
import static de.tallebex.solarcraft.example.PlayExample.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tallebex.solarcraft.block.BatteryBlock;
import de.tallebex.solarcraft.block.EnergyNodeBlock;
import de.tallebex.solarcraft.block.SolarPanelBlock;
import de.tallebex.solarcraft.block.entity.BatteryBlockEntity;
import de.tallebex.solarcraft.block.entity.CableBlockEntity;
import de.tallebex.solarcraft.block.entity.EnergyNodeBlockEntity;
import de.tallebex.solarcraft.block.entity.SolarPanelBlockEntity;
import de.tallebex.solarcraft.energy.EnergyLookup;
import de.tallebex.solarcraft.fabric.SolarCraftFabric;
import de.tallebex.solarcraft.registry.ModBlocks;
import de.tallebex.solarcraft.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** One test a job of ../shared/JOBS.md, then the rules they rest on, on blocks placed in a level and ticked. */
class JobsTest {
	/**
	 * Runs once for the class. boot returns early on a second call, so other classes may call it
	 * too.
	 */
	@BeforeAll
	static void load() throws Exception {
		boot();
	}

	/**
	 * Tests place blocks only along x, so neighbours sit east or west. For example, at(1) is
	 * directly east of at(0).
	 */
	private static BlockPos at(int x) {
		return new BlockPos(x, 64, 0);
	}

	/**
	 * Unchecked: the caller's target type must match the block entity the block creates, or a
	 * ClassCastException is thrown at the assignment.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T put(Level level, int x, Block block) {
		// Sets the default state, not the placement state, so a node placed this way keeps FACING
		// NORTH. row uses PlayExample.place when facing matters.
		level.setBlock(at(x), block.defaultBlockState(), Block.UPDATE_ALL);
		return (T) level.getBlockEntity(at(x));
	}

	/**
	 * Reads the live flag for one side. It works only on blocks that have the six direction
	 * properties.
	 */
	private static boolean connected(Level level, BlockPos pos, Direction side) {
		return level.getBlockState(pos).getValue(PipeBlock.PROPERTY_BY_DIRECTION.get(side));
	}

	@Test
	void j1LoadRegistersContentAndLookup() {
		// These are fixed counts of what boot registers, so adding or removing any block, item or
		// block-entity type changes them.
		assertEquals(85, ModBlocks.CABLES.size());
		assertEquals(97, BuiltInRegistries.BLOCK.keySet().size());
		assertEquals(101, BuiltInRegistries.ITEM.keySet().size());
		// Four block-entity types, matching the four getTicker checks for battery, cable, node and
		// panel.
		assertEquals(4, BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet().size());
		Level level = world();
		BatteryBlockEntity battery = put(level, 0, ModBlocks.BATTERY_COPPER);
		// The lookup must return the battery's own storage object, checked by identity, from its
		// top side.
		assertSame(battery.energy, EnergyLookup.find(level, at(0), Direction.UP));
	}

	@Test
	void j2CreativeTabListsItemsInOrder() {
		// Found by id, which requires boot to have run first.
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("solarcraft", "main"));
		assertEquals("SolarCraft", tab.getDisplayName().getString());
		assertSame(ModBlocks.SOLAR_PANEL_NETHERITE.asItem(), tab.getIconItem().getItem());
		List<Item> items = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
		// The tab lists one stack per item, matching the item registry's count of 101.
		assertEquals(101, items.size());
		assertEquals(List.of(ModItems.PHOTOVOLTAIC_CELL, ModItems.BLANK_CELL, ModItems.ENERGY_CELL, ModItems.WRENCH,
			ModBlocks.INPUT_NODE.asItem(), ModBlocks.OUTPUT_NODE.asItem(), ModBlocks.SOLAR_PANEL_COPPER.asItem()), items.subList(0, 7));
		// Cables start at index 16, with copper first.
		assertSame(ModBlocks.cable(CableTier.COPPER).asItem(), items.get(16));
		// The last entry, index 100, is the netherite black cable.
		assertSame(ModBlocks.CABLES.get("cable_netherite_black").asItem(), items.get(100));
	}

	@Test
	void j3TooltipsShowTheTagThenTheLines() {
		// Each tooltip is the item name, then the mod tag, then the info lines in order.
		assertEquals(List.of("Copper Solar Panel", "SolarCraft", "Production: up to 32 E/t", "Buffer: 32k E", "Max output: 128 E/t"),
			tooltip(ModBlocks.SOLAR_PANEL_COPPER));
		assertEquals(List.of("Copper Battery", "SolarCraft", "Capacity: 1M E", "Transfer: 4096 E/t"), tooltip(ModBlocks.BATTERY_COPPER));
		assertEquals(List.of("Red Gold Cable", "SolarCraft", "Throughput: 65k E/t"), tooltip(ModBlocks.CABLES.get("cable_gold_red")));
		assertEquals(List.of("Output Node", "SolarCraft", "Pulls energy out of the block it faces", "Rate: 40k E/t"), tooltip(ModBlocks.OUTPUT_NODE));
		// An item with no info lines still shows its name and the mod tag.
		assertEquals(List.of("Energy Cell", "SolarCraft"), tooltip(ModItems.ENERGY_CELL));
	}

	@Test
	void j4PanelGeneratesBySkyAndIsActiveOnlyAtFullOutput() {
		Level level = world();
		SolarPanelBlockEntity panel = put(level, 0, ModBlocks.SOLAR_PANEL_COPPER);
		tick(level, 20);
		// In world's full sun the copper panel makes its full 32 a tick, so ACTIVE is true.
		assertEquals(32, panel.lastGenerated());
		assertTrue(level.getBlockState(at(0)).getValue(SolarPanelBlock.ACTIVE));
		// Sky light 12 with darken 1 cuts output to 20. Since that is below full output, ACTIVE
		// turns false after the next twenty ticks.
		level.skyLight = 12;
		level.skyDarken = 1;
		tick(level, 20);
		assertEquals(20, panel.lastGenerated());
		assertFalse(level.getBlockState(at(0)).getValue(SolarPanelBlock.ACTIVE));
	}

	@Test
	void panelProducesNothingAtDarkenFiveWithoutSkyOrWithoutSkyLight() {
		Level level = world();
		SolarPanelBlockEntity panel = put(level, 0, ModBlocks.SOLAR_PANEL_COPPER);
		// Darken 5 alone stops production.
		level.skyDarken = 5;
		tick(level, 1);
		assertEquals(0, panel.lastGenerated());
		level.skyDarken = 0;
		// With darken back at 0, a sky light of 0 also gives nothing.
		level.skyLight = 0;
		tick(level, 1);
		assertEquals(0, panel.lastGenerated());
		level.skyLight = 15;
		// A dimension type built with false yields nothing even at sky light 15.
		level.dimensionType = new DimensionType(false);
		tick(level, 1);
		assertEquals(0, panel.lastGenerated());
		// None of the three ticks produced anything, so the buffer is still empty.
		assertEquals(0, panel.energy.getAmount());
	}

	@Test
	void j5PanelPushesAtMostItsMaxOutput() {
		Level level = world();
		BatteryBlockEntity battery = put(level, 0, ModBlocks.BATTERY_COPPER);
		SolarPanelBlockEntity panel = put(level, 1, ModBlocks.SOLAR_PANEL_COPPER);
		// In one tick the 32 just generated all move into the battery to the west, so the push
		// equals the production.
		tick(level, 1);
		assertEquals(32, battery.energy.getAmount());
		assertEquals(32, panel.lastOutput());
		// With 1000 stored, the push is capped at the copper panel's 128: 32 plus 128 gives 160 in
		// the battery.
		panel.energy.setAmount(1000);
		tick(level, 1);
		assertEquals(32 + 128, battery.energy.getAmount());
		assertEquals(128, panel.lastOutput());
	}

	@Test
	void j6BatteryFillsAtItsTransferAndShowsCharging() {
		Level level = world();
		BatteryBlockEntity battery = put(level, 0, ModBlocks.BATTERY_COPPER);
		SolarPanelBlockEntity panel = put(level, 1, ModBlocks.SOLAR_PANEL_NETHERITE);
		panel.energy.setAmount(1_000_000);
		// The netherite panel holds far more than the battery can take, so the copper battery's
		// 4096 per tick sets the rate: two ticks give 8192.
		tick(level, 2);
		assertEquals(2 * 4096, battery.energy.getAmount());
		assertTrue(level.getBlockState(at(0)).getValue(BatteryBlock.CHARGING));
	}

	@Test
	void chargingEndsFortyTicksAfterTheLastRise() {
		Level level = world();
		BatteryBlockEntity battery = put(level, 0, ModBlocks.BATTERY_COPPER);
		battery.energy.setAmount(100);
		// A setAmount before the first tick does not count as a rise, so CHARGING stays false.
		tick(level, 1);
		assertFalse(level.getBlockState(at(0)).getValue(BatteryBlock.CHARGING));
		// The next tick sees this rise of 100 and sets CHARGING.
		battery.energy.insert(100, false);
		tick(level, 1);
		// A drop does not end charging. The flag stays on for 39 more ticks and clears on the 40th
		// tick after the rise.
		battery.energy.extract(50, false);
		tick(level, 39);
		assertTrue(level.getBlockState(at(0)).getValue(BatteryBlock.CHARGING));
		tick(level, 1);
		assertFalse(level.getBlockState(at(0)).getValue(BatteryBlock.CHARGING));
	}

	@Test
	void j7CableConnectsToStorageAndMovesWithinItsThroughput() {
		Level level = world();
		BatteryBlockEntity battery = put(level, 0, ModBlocks.BATTERY_COPPER);
		put(level, 1, ModBlocks.cable(CableTier.COPPER));
		SolarPanelBlockEntity panel = put(level, 2, ModBlocks.SOLAR_PANEL_NETHERITE);
		panel.energy.setAmount(1_000_000);
		// Three ticks move only two loads of 1024, the copper cable's throughput, so the first
		// tick brings nothing into the battery.
		tick(level, 3);
		assertEquals(2 * 1024, battery.energy.getAmount());
		assertTrue(connected(level, at(1), Direction.WEST) && connected(level, at(1), Direction.EAST));
		// Nothing sits north of the cable, so that side stays off.
		assertFalse(connected(level, at(1), Direction.NORTH));
	}

	@Test
	void j8WrenchSwitchesTheClickedSideOffAndOn() {
		Level level = world();
		BatteryBlockEntity battery = put(level, 0, ModBlocks.BATTERY_COPPER);
		CableBlockEntity cable = put(level, 1, ModBlocks.cable(CableTier.COPPER));
		cable.energy.setAmount(500);
		// A hit on the cable's west face switches off the side that touches the battery.
		UseOnContext west = new UseOnContext(level, new BlockHitResult(at(1), Direction.WEST));
		assertEquals(InteractionResult.SUCCESS, ModItems.WRENCH.useOn(west));
		// With west off, the cable's 500 does not leave.
		tick(level, 1);
		assertEquals(0, battery.energy.getAmount());
		assertFalse(connected(level, at(1), Direction.WEST));
		// A second use turns the side back on. All 500 then moves in one tick, within the 1024
		// throughput.
		ModItems.WRENCH.useOn(west);
		tick(level, 1);
		assertEquals(500, battery.energy.getAmount());
		assertTrue(connected(level, at(1), Direction.WEST));
		// On a battery the wrench passes, since it acts only on cable block entities.
		assertEquals(InteractionResult.PASS, ModItems.WRENCH.useOn(new UseOnContext(level, new BlockHitResult(at(0), Direction.EAST))));
	}

	@Test
	void neighbouringCablesSwitchClosesTheSharedFace() {
		Level level = world();
		CableBlockEntity first = put(level, 0, ModBlocks.cable(CableTier.COPPER));
		CableBlockEntity second = put(level, 1, ModBlocks.cable(CableTier.COPPER));
		first.energy.setAmount(500);
		// Switching off the second cable's west side also clears the first cable's east flag, so
		// the first keeps its 500.
		second.toggleSide(Direction.WEST);
		tick(level, 1);
		assertFalse(connected(level, at(0), Direction.EAST));
		assertEquals(500, first.energy.getAmount());
	}

	@Test
	void j9NodesFaceTheirBlockAndCarryEnergyThroughIt() {
		Level level = row();
		// row places both nodes against battery A. The input node east of it, at 4, faces west,
		// and the output node west of it, at 2, faces east.
		tick(level, 300);
		assertEquals(Direction.WEST, level.getBlockState(at(4)).getValue(EnergyNodeBlock.FACING));
		assertEquals(Direction.EAST, level.getBlockState(at(2)).getValue(EnergyNodeBlock.FACING));
		// Each node links only on its side away from the battery. The side it faces stays
		// unconnected.
		assertTrue(connected(level, at(4), Direction.EAST) && connected(level, at(2), Direction.WEST));
		assertFalse(connected(level, at(4), Direction.WEST) || connected(level, at(2), Direction.EAST));
		// All 300 ticks of 32 reach battery B, so nothing is lost along the row.
		assertEquals(300 * 32, ((BatteryBlockEntity) level.getBlockEntity(BATTERY_B)).energy.getAmount());
	}

	@Test
	void j10LookupFindsStoragesButNoneOnANodesFacingSide() {
		Level level = row();
		EnergyNodeBlockEntity node = (EnergyNodeBlockEntity) level.getBlockEntity(at(2));
		for (Direction side : Direction.values()) {
			assertSame(((SolarPanelBlockEntity) level.getBlockEntity(PANEL)).energy, EnergyLookup.find(level, PANEL, side));
			assertSame(((BatteryBlockEntity) level.getBlockEntity(BATTERY_A)).energy, EnergyLookup.find(level, BATTERY_A, side));
			// The cable is looked up through SolarCraftFabric.SIDED directly rather than through
			// EnergyLookup.
			assertSame(((CableBlockEntity) level.getBlockEntity(CABLE)).energy, SolarCraftFabric.SIDED.find(level, CABLE, side));
			// The output node faces EAST, so it offers its buffer on every side except that one.
			assertSame(side == Direction.EAST ? null : node.buffer, EnergyLookup.find(level, at(2), side));
		}
		// at(9) holds no block, so the lookup returns null.
		assertNull(EnergyLookup.find(level, at(9), Direction.UP));
	}

	@Test
	void j11SavedValuesComeBackAfterReload() {
		Level level = world();
		SolarPanelBlockEntity panel = put(level, 0, ModBlocks.SOLAR_PANEL_COPPER);
		CableBlockEntity cable = put(level, 1, ModBlocks.cable(CableTier.COPPER));
		// After one tick the panel's 32 sits in the panel and the cable together. The check below
		// only tests their sum.
		tick(level, 1);
		// Switched off after the tick, so only the saved flag, not the transfer, is affected.
		cable.toggleSide(Direction.EAST);
		Level reloaded = world();
		SolarPanelBlockEntity panelAgain = put(reloaded, 0, ModBlocks.SOLAR_PANEL_COPPER);
		// saveCustomOnly(null) and loadWithComponents copy the values into fresh block entities in
		// a second level, as a reload would.
		panelAgain.loadWithComponents(panel.saveCustomOnly(null));
		CableBlockEntity cableAgain = put(reloaded, 1, ModBlocks.cable(CableTier.COPPER));
		cableAgain.loadWithComponents(cable.saveCustomOnly(null));
		// The sum is 32, the tick's whole production.
		assertEquals(32, panelAgain.energy.getAmount() + cableAgain.energy.getAmount());
		assertEquals(panel.energy.getAmount(), panelAgain.energy.getAmount());
		assertEquals(32, panelAgain.lastGenerated());
		assertEquals(32, panelAgain.lastOutput());
		// The disabled side comes back after loading, and other sides stay enabled.
		assertTrue(cableAgain.isSideDisabled(Direction.EAST));
		assertFalse(cableAgain.isSideDisabled(Direction.WEST));
	}

	@Test
	void j12ClientCopyGetsTheValuesEveryTwentyTicks() {
		Level level = world();
		put(level, 1, ModBlocks.SOLAR_PANEL_COPPER);
		BatteryBlockEntity battery = put(level, 0, ModBlocks.BATTERY_COPPER);
		BatteryBlockEntity clientBattery = (BatteryBlockEntity) level.client.getBlockEntity(at(0));
		SolarPanelBlockEntity clientPanel = (SolarPanelBlockEntity) level.client.getBlockEntity(at(1));
		// After 19 ticks the client copy still reads 0, although the server battery already holds
		// energy.
		tick(level, 19);
		assertEquals(0, clientBattery.energy.getAmount());
		tick(level, 1);
		// On the 20th tick the client gets the server's 640 and the panel's last figures.
		assertEquals(20 * 32, battery.energy.getAmount());
		assertEquals(20 * 32, clientBattery.energy.getAmount());
		assertEquals(32, clientPanel.lastGenerated());
		assertEquals(32, clientPanel.lastOutput());
	}

	@Test
	void j13HudShowsThePanelBatteryOrCableLookedAt() {
		Level level = row();
		tick(level, 20);
		// The panel's buffer reads 0 because it pushes all 32 it makes each tick.
		assertEquals(List.of("Copper Solar Panel", "Stored: 0 / 32k E", "Production: 32 E/t", "Output: 32 E/t"), hud(level, PANEL));
		// Battery B holds 20 × 32 = 640, less than 1% of 1M, so it shows 0%.
		assertEquals(List.of("Copper Battery", "Stored: 640 / 1M E  (0%)"), hud(level, BATTERY_B));
		assertEquals(List.of("Copper Cable", "Throughput: 1024 E/t"), hud(level, CABLE));
		// An empty position or no hit at all draws no text.
		assertEquals(List.of(), hud(level, at(9)));
		assertEquals(List.of(), hud(level, null));
	}

	@Test
	void hudFiguresAtTheirBounds() {
		Level level = world();
		BatteryBlockEntity battery = put(level, 0, ModBlocks.BATTERY_IRON);
		// The iron battery holds 4M. Amounts are shortened as ModTooltips.fmt does, with a whole
		// percent: 1,250,000 of 4,000,000 is 31.25%, shown as 31%.
		Map<Long, String> shown = Map.of(9_999L, "9999 / 4M E  (0%)", 10_000L, "10k / 4M E  (0%)",
			1_250_000L, "1.2M / 4M E  (31%)", 2_000_000L, "2M / 4M E  (50%)");
		shown.forEach((amount, text) -> {
			battery.energy.setAmount(amount);
			// Twenty ticks let the client copy receive the new amount before the HUD reads it.
			tick(level, 20);
			assertEquals("Stored: " + text, hud(level, at(0)).get(1));
		});
	}
}
