/*
 * Defines the input and output node blocks as one class, told apart by the output flag given at
 * construction. A node's state combines FACING with the six cable-style connection flags, so it
 * points at one block and links to neighbours on its other sides. Placement sets FACING from the
 * clicked face. Each node gets an EnergyNodeBlockEntity that ticks only on the server.
 */
package de.tallebex.solarcraft.block;

import de.tallebex.solarcraft.block.entity.EnergyNodeBlockEntity;
import de.tallebex.solarcraft.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Input and output node. FACING points at the block the node was placed against.
 */
public class EnergyNodeBlock extends Block implements EntityBlock {
   /**
    * Uses the vanilla six-way facing property, so UP and DOWN are valid as well as the four
    * horizontal sides.
    */
   public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
   /**
    * Fixed at construction and read through isOutput. Nothing in this class acts on it.
    */
   private final boolean output;

   public EnergyNodeBlock(boolean output, BlockBehaviour.Properties properties) {
      super(properties);
      this.output = output;
      // unconnected needs the six direction flags, which createBlockStateDefinition registers.
      // NORTH is only the default, and getStateForPlacement replaces it when a player places the
      // node.
      this.registerDefaultState(CableBlock.unconnected(this.defaultBlockState()).setValue(FACING, Direction.NORTH));
   }

   public boolean isOutput() {
      return this.output;
   }

   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      builder.add(FACING);
      // Both FACING and the six direction flags must be registered, because the constructor's
      // default state sets values for each of them.
      builder.add(PipeBlock.PROPERTY_BY_DIRECTION.values().toArray(new Property<?>[0]));
   }

   /**
    * Example: clicking the west face of a battery puts the node west of it. WEST's opposite is
    * EAST, so the node faces back at the battery. The connection flags stay false, as in the
    * default state.
    */
   public BlockState getStateForPlacement(BlockPlaceContext context) {
      // The clicked face points away from the block placed against, so the node faces its opposite.
      return this.defaultBlockState().setValue(FACING, context.getClickedFace().getOpposite());
   }

   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new EnergyNodeBlockEntity(pos, state);
   }

   @SuppressWarnings("unchecked")
   public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
      // Returns null in a client level or for any other type. The unchecked cast rests on the
      // comparison with ENERGY_NODE.
      return !level.isClientSide() && type == ModBlockEntities.ENERGY_NODE
         ? (BlockEntityTicker<T>)(BlockEntityTicker<EnergyNodeBlockEntity>)EnergyNodeBlockEntity::serverTick : null;
   }
}
