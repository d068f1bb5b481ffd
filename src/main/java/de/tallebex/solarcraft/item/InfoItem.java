/*
 * Item with a fixed tooltip: the lines given to the constructor are added to every stack's tooltip
 * in list order.
 */
package de.tallebex.solarcraft.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

/**
 * An item whose tooltip shows the given lines, in order.
 */
public class InfoItem extends Item {
   /**
    * Holds the constructor's list as given, shared by all stacks.
    */
   private final List<Component> info;

   public InfoItem(Item.Properties properties, List<Component> info) {
      super(properties);
      this.info = info;
   }

   public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
      // Ignores the stack and the tooltip flag, so advanced tooltips show the same lines.
      this.info.forEach(tooltip);
   }
}
