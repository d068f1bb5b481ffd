// Stand-in for Minecraft 26.1.2: the text colours that the mod names.
package net.minecraft;

public enum ChatFormatting {
	DARK_AQUA, GRAY
}
