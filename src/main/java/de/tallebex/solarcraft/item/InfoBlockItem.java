/*
 * Block item whose tooltip adds a fixed list of text lines chosen when the item is built. Every
 * stack shows the same lines.
 */
package de.tallebex.solarcraft.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

/**
 * A block item whose tooltip shows the given lines, in order.
 */
public class InfoBlockItem extends BlockItem {
   /**
    * Stores the list given to the constructor as it is, and every stack of the item reads this
    * same list.
    */
   private final List<Component> info;

   public InfoBlockItem(Block block, Item.Properties properties, List<Component> info) {
      super(block, properties);
      this.info = info;
   }

   public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
      // Passes each line to the consumer in list order. The stack, context, display and flag are
      // all ignored, so no stack can change the text.
      this.info.forEach(tooltip);
   }
}
