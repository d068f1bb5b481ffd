/*
 * Defines a tiered cable block. Its state holds one connection flag per direction, taken from
 * PipeBlock.PROPERTY_BY_DIRECTION, and all six start false. Each placed cable gets a
 * CableBlockEntity that ticks only on the server. The helper unconnected is shared with
 * EnergyNodeBlock, so both block kinds begin with every side off.
 */
package de.tallebex.solarcraft.block;

import de.tallebex.solarcraft.CableTier;
import de.tallebex.solarcraft.block.entity.CableBlockEntity;
import de.tallebex.solarcraft.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class CableBlock extends Block implements EntityBlock {
   /**
    * Shared by every placed cable of this block and read through tier().
    */
   private final CableTier tier;

   public CableBlock(CableTier tier, BlockBehaviour.Properties properties) {
      super(properties);
      this.tier = tier;
      // The six direction properties already exist here because the superclass constructor built
      // the state definition. A fresh cable therefore shows no links until its block entity sets
      // them.
      this.registerDefaultState(unconnected(this.defaultBlockState()));
   }

   /**
    * The given state with all six connection properties false, which CableBlockEntity and
    * EnergyNodeBlockEntity then set from their neighbours.
    */
   static BlockState unconnected(BlockState state) {
      // Needs a state that has all six direction properties, because setValue throws for a
      // property the state lacks. Both callers, CableBlock and EnergyNodeBlock, register all six.
      for (BooleanProperty prop : PipeBlock.PROPERTY_BY_DIRECTION.values()) {
         state = state.setValue(prop, false);
      }

      return state;
   }

   public CableTier tier() {
      return this.tier;
   }

   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      // Registers all six direction flags in one call by passing them to the varargs add as an
      // array.
      builder.add(PipeBlock.PROPERTY_BY_DIRECTION.values().toArray(new Property<?>[0]));
   }

   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new CableBlockEntity(pos, state);
   }

   @SuppressWarnings("unchecked")
   public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
      // Returns null in a client level or for any other type. The unchecked cast rests on the
      // comparison with CABLE.
      return !level.isClientSide() && type == ModBlockEntities.CABLE
         ? (BlockEntityTicker<T>)(BlockEntityTicker<CableBlockEntity>)CableBlockEntity::serverTick : null;
   }
}
