/*
 * Draws a centred box at the top of the screen describing the energy block under the crosshair.
 * render reads the client's current block hit, chooses one of three cases by block and block
 * entity type, and collects text lines: the display name from name, then values shortened by fmt.
 * It passes those lines to draw, which sizes the box to the widest line. Nothing is drawn without
 * a player, level and font, when the crosshair is not on a block, or when no case matches.
 */
package de.tallebex.solarcraft.client;

import de.tallebex.solarcraft.block.CableBlock;
import de.tallebex.solarcraft.block.SolarPanelBlock;
import de.tallebex.solarcraft.block.entity.BatteryBlockEntity;
import de.tallebex.solarcraft.block.entity.SolarPanelBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Crosshair HUD overlay showing energy info when looking at energy blocks.
 */
public final class SolarHudRenderer {

	private SolarHudRenderer() {}

	public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || mc.level == null || mc.font == null) return;

		HitResult hit = mc.hitResult;
		if (!(hit instanceof BlockHitResult blockHit)) return;

		BlockPos pos = blockHit.getBlockPos();
		BlockState state = mc.level.getBlockState(pos);
		BlockEntity be = mc.level.getBlockEntity(pos);

		List<String> lines = new ArrayList<>();

		// Panels need both the block and its block entity to match. Batteries are recognised by
		// block entity alone and cables by block alone. The first matching branch wins.
		if (state.getBlock() instanceof SolarPanelBlock && be instanceof SolarPanelBlockEntity panel) {
			lines.add(name(state));
			lines.add("Stored: " + fmt(panel.energy.getAmount()) + " / " + fmt(panel.capacity()) + " E");
			lines.add("Production: " + panel.lastGenerated() + " E/t");
			lines.add("Output: " + panel.lastOutput() + " E/t");
		} else if (be instanceof BatteryBlockEntity battery) {
			long stored = battery.energy.getAmount();
			long cap = battery.capacity();
			// Integer percentage, truncated: 2500 stored of 10000 gives 25. A zero capacity shows
			// 0 instead of dividing by zero.
			int pct = cap > 0 ? (int) ((stored * 100) / cap) : 0;
			lines.add(name(state));
			lines.add("Stored: " + fmt(stored) + " / " + fmt(cap) + " E  (" + pct + "%)");
		} else if (state.getBlock() instanceof CableBlock cable) {
			lines.add(name(state));
			lines.add("Throughput: " + fmt(cable.tier().transfer()) + " E/t");
		} else {
			return;
		}

		draw(graphics, mc.font, mc.getWindow().getGuiScaledWidth(), lines);
	}

	private static String name(BlockState state) {
		return state.getBlock().getName().getString();
	}

	/**
	 * Truncates rather than rounds: 1_250_000 becomes 1.2M, and 1_050_000 becomes 1M because its
	 * tenths digit is 0. 15_999 becomes 15k, and anything under 10_000 is printed in full.
	 */
	private static String fmt(long v) {
		if (v >= 1_000_000) {
			long m = v / 1_000_000;
			long rem = (v % 1_000_000) / 100_000;
			return rem > 0 ? m + "." + rem + "M" : m + "M";
		}
		if (v >= 10_000) {
			return (v / 1_000) + "k";
		}
		return Long.toString(v);
	}

	private static void draw(GuiGraphicsExtractor graphics, Font font, int guiW, List<String> lines) {
		int pad = 5;
		int lineH = 10;

		int textW = 0;
		for (String s : lines) textW = Math.max(textW, font.width(s));

		int boxW = textW + pad * 2;
		// Two pixels are trimmed from the bottom padding, so four lines give 4*10+10-2 = 48.
		int boxH = lines.size() * lineH + pad * 2 - 2;
		int x = (guiW - boxW) / 2;
		int y = 4;

		graphics.fill(x, y, x + boxW, y + boxH, 0x90000000);
		graphics.fill(x, y, x + boxW, y + 1, 0x40FFFFFF);

		int cy = y + pad;
		boolean first = true;
		for (String s : lines) {
			// Each line is centred on its own width, so shorter lines sit inside the box rather
			// than flush left.
			int tx = (guiW - font.width(s)) / 2;
			int color = first ? 0xFF7FE0FF : 0xFFE8E8E8;
			graphics.text(font, s, tx, cy, color, true);
			cy += lineH;
			first = false;
		}
	}
}
