// Stand-in for Minecraft 26.1.2: which tooltip parts are hidden; none here.
package net.minecraft.world.item.component;

public record TooltipDisplay() {
	public static final TooltipDisplay DEFAULT = new TooltipDisplay();
}
