// Stand-in for Minecraft 26.1.2: records what a frame would draw, for the host to read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public final class GuiGraphicsExtractor {
	/** A filled box (text null) or a line of text, at x, y in a colour. */
	public record Drawn(String text, int x, int y, int color) {}

	public final List<Drawn> drawn = new ArrayList<>();

	public void fill(int x1, int y1, int x2, int y2, int color) {
		drawn.add(new Drawn(null, x1, y1, color));
	}

	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.add(new Drawn(text, x, y, color));
	}
}
