// Stand-in for Minecraft 26.1.2: every character is 6 pixels wide.
package net.minecraft.client.gui;

public final class Font {
	public int width(String text) {
		return text.length() * 6;
	}
}
