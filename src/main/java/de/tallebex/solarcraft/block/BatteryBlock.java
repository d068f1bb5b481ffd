/*
 * Defines the battery block. The block holds only its tier and a CHARGING state flag that starts
 * false, and it creates a BatteryBlockEntity for each placed battery. getTicker gives the game
 * BatteryBlockEntity::serverTick only in a server level and only for the battery block-entity
 * type. All energy handling therefore lives in the block entity, and the block keeps no state of
 * its own beyond the tier.
 */
package de.tallebex.solarcraft.block;

import de.tallebex.solarcraft.BatteryTier;
import de.tallebex.solarcraft.block.entity.BatteryBlockEntity;
import de.tallebex.solarcraft.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BatteryBlock extends Block implements EntityBlock {
   /**
    * True while the stored energy rises. BatteryBlockEntity.updateVisualState sets it.
    */
   public static final BooleanProperty CHARGING = BooleanProperty.create("charging");
   /**
    * Set once in the constructor and read through tier(). One block instance serves every placed
    * battery of its kind, so all of them share this value.
    */
   private final BatteryTier tier;

   public BatteryBlock(BatteryTier tier, BlockBehaviour.Properties properties) {
      super(properties);
      this.tier = tier;
      // The superclass constructor has already built the state definition, so CHARGING exists
      // here. Setting it to false means a newly placed battery does not show as charging.
      this.registerDefaultState(this.defaultBlockState().setValue(CHARGING, false));
   }

   public BatteryTier tier() {
      return this.tier;
   }

   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      builder.add(CHARGING);
   }

   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new BatteryBlockEntity(pos, state);
   }

   @SuppressWarnings("unchecked")
   public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
      // Returns null in a client level or for any other type, so client copies never tick. The
      // cast is unchecked, and only the comparison with BATTERY ties T to BatteryBlockEntity.
      return !level.isClientSide() && type == ModBlockEntities.BATTERY
         ? (BlockEntityTicker<T>)(BlockEntityTicker<BatteryBlockEntity>)BatteryBlockEntity::serverTick : null;
   }
}
