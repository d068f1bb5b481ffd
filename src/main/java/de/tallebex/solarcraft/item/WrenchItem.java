package de.tallebex.solarcraft.item;

import de.tallebex.solarcraft.block.entity.CableBlockEntity;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Used on a cable, switches the clicked side off or back on.
 */
public class WrenchItem extends Item {
   public WrenchItem(Item.Properties properties) {
      super(properties);
   }

   public InteractionResult useOn(UseOnContext context) {
      Level level = context.getLevel();
      if (!(level.getBlockEntity(context.getClickedPos()) instanceof CableBlockEntity cable)) {
         return InteractionResult.PASS;
      } else {
         // The server switches the side; the client only shows the swing.
         if (!level.isClientSide()) {
            cable.toggleSide(context.getClickedFace());
         }

         return InteractionResult.SUCCESS;
      }
   }
}
