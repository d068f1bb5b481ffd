// Stand-in for Minecraft 26.1.2: an item, its name, tooltip hook and use on a block.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	/** Filled as block items are made, as Fabric does when they are registered. */
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final String descriptionId;

	public Item(Item.Properties properties) {
		this.descriptionId = properties.prefix + "." + properties.id.location().namespace() + "." + properties.id.location().path();
	}

	@Override
	public Item asItem() {
		return this;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}

	public static class Properties {
		private ResourceKey<Item> id;
		private String prefix = "item";

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			// The size is ignored here, whereas the game keeps it as the item's stack limit.
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			this.prefix = "block";
			return this;
		}
	}
}
