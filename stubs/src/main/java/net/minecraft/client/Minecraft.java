// Stand-in for Minecraft 26.1.2: the client, whose player, level and crosshair hit the host sets.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	/** Any non-null value stands for the local player. */
	public Object player;
	public Level level;
	public final Font font = new Font();
	public HitResult hitResult;
	private final Window window = new Window();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public Window getWindow() {
		return window;
	}
}
