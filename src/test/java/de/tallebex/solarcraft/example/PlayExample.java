package de.tallebex.solarcraft.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.tallebex.solarcraft.CableTier;
import de.tallebex.solarcraft.block.entity.SolarPanelBlockEntity;
import de.tallebex.solarcraft.registry.ModBlocks;
import de.tallebex.solarcraft.registry.ModItems;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Plays the game's part, and no more: loads the mod through fabric.mod.json as Fabric Loader does,
 * builds a small world, ticks it, uses the wrench, and prints what a player would see.
 */
public final class PlayExample {
	/** The example's row, east to west, so that energy flows west: panel, cables, input node, battery A, output node, cable, battery B. */
	public static final BlockPos PANEL = new BlockPos(7, 64, 0), CABLE = new BlockPos(6, 64, 0), BATTERY_A = new BlockPos(3, 64, 0),
		LAST_CABLE = new BlockPos(1, 64, 0), BATTERY_B = new BlockPos(0, 64, 0);
	private static boolean booted;

	private PlayExample() {}

	/** Calls the main entrypoints of fabric.mod.json, then the client ones; once, as the registries take each id once. */
	public static synchronized void boot() throws Exception {
		if (booted) return;
		booted = true;
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(PlayExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
	}

	/** A server level in full sun, with a client level attached. */
	public static Level world() {
		Level level = new Level(false);
		level.client = new Level(true);
		return level;
	}

	/** Places a block as a player does: against a face of another block, in the block's placement state. */
	public static BlockPos place(Level level, Block block, BlockPos against, Direction face) {
		BlockPlaceContext context = new BlockPlaceContext(level, new BlockHitResult(against, face));
		level.setBlock(context.getClickedPos(), block.getStateForPlacement(context), Block.UPDATE_ALL);
		return context.getClickedPos();
	}

	public static void tick(Level level, int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}

	/** Points the crosshair at pos, or at nothing, renders one HUD frame of the client and returns the text drawn. */
	public static List<String> hud(Level level, BlockPos pos) {
		Minecraft mc = Minecraft.getInstance();
		mc.player = "player";
		mc.level = level.client;
		mc.hitResult = pos == null ? null : new BlockHitResult(pos, Direction.UP);
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		HudElementRegistry.extractAll(graphics, DeltaTracker.ZERO);
		return graphics.drawn.stream().map(GuiGraphicsExtractor.Drawn::text).filter(Objects::nonNull).toList();
	}

	public static List<String> tooltip(ItemLike item) {
		return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
	}

	/** The example's row, the nodes placed against battery A, so that they face it. */
	public static Level row() {
		Level level = world();
		level.setBlock(PANEL, ModBlocks.SOLAR_PANEL_COPPER.defaultBlockState(), Block.UPDATE_ALL);
		BlockPos pos = place(level, ModBlocks.cable(CableTier.COPPER), PANEL, Direction.WEST);
		pos = place(level, ModBlocks.cable(CableTier.COPPER), pos, Direction.WEST);
		level.setBlock(BATTERY_A, ModBlocks.BATTERY_COPPER.defaultBlockState(), Block.UPDATE_ALL);
		place(level, ModBlocks.INPUT_NODE, BATTERY_A, Direction.EAST);
		pos = place(level, ModBlocks.OUTPUT_NODE, BATTERY_A, Direction.WEST);
		pos = place(level, ModBlocks.cable(CableTier.COPPER), pos, Direction.WEST);
		place(level, ModBlocks.BATTERY_COPPER, pos, Direction.WEST);
		return level;
	}

	public static void main(String[] args) throws Exception {
		boot();
		Level level = row();
		tick(level, 300);
		System.out.println("After 300 ticks in full sun:");
		System.out.println("  HUD on the panel:     " + hud(level, PANEL));
		System.out.println("  HUD on battery A:     " + hud(level, BATTERY_A));
		System.out.println("  HUD on the 1st cable: " + hud(level, CABLE));
		System.out.println("  HUD on battery B:     " + hud(level, BATTERY_B));

		new ItemStack(ModItems.WRENCH).getItem().useOn(new UseOnContext(level, new BlockHitResult(LAST_CABLE, Direction.WEST)));
		tick(level, 100);
		System.out.println("Wrench on the west side of the cable before battery B, 100 ticks later:");
		BlockState cable = level.getBlockState(LAST_CABLE);
		System.out.println("  cable connected west: " + cable.getValue(PipeBlock.PROPERTY_BY_DIRECTION.get(Direction.WEST))
			+ ", east: " + cable.getValue(PipeBlock.PROPERTY_BY_DIRECTION.get(Direction.EAST)));
		System.out.println("  HUD on battery B:     " + hud(level, BATTERY_B));

		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("solarcraft", "main"));
		System.out.println("Creative tab \"" + tab.getDisplayName().getString() + "\": " + tab.getDisplayItems().size() + " stacks");
		System.out.println("Tooltip " + tooltip(ModBlocks.SOLAR_PANEL_COPPER));

		SolarPanelBlockEntity panel = (SolarPanelBlockEntity) level.getBlockEntity(PANEL);
		level.skyDarken = 3;
		tick(level, 1);
		System.out.println("At dusk (darken 3) the panel produces " + panel.lastGenerated() + " E/t");
		level.dimensionType = new DimensionType(false);
		tick(level, 1);
		System.out.println("In a dimension without sky light it produces " + panel.lastGenerated() + " E/t");
	}
}
