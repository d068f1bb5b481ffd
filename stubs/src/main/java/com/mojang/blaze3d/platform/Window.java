// Stand-in for Minecraft 26.1.2: the game window, its GUI-scaled width set by the host.
package com.mojang.blaze3d.platform;

public final class Window {
	public int guiScaledWidth = 320;

	public int getGuiScaledWidth() {
		return guiScaledWidth;
	}
}
