/*
 * Client startup adds the energy HUD as a Fabric HUD element placed after the existing ones. The
 * element forwards each extract call to SolarHudRenderer.render.
 */
package de.tallebex.solarcraft.fabric;

import de.tallebex.solarcraft.client.SolarHudRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/**
 * Fabric client entrypoint for HUD overlay.
 */
public class SolarCraftFabricClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		HudElementRegistry.addLast(
			Identifier.fromNamespaceAndPath("solarcraft", "energy_hud"),
			new Element()
		);
	}

	/**
	 * Holds no state, so the single instance registered once handles every call.
	 */
	private static final class Element implements HudElement {
		@Override
		public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
			SolarHudRenderer.render(graphics, deltaTracker);
		}
	}
}
