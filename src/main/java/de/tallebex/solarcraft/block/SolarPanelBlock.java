/*
 * Defines the tiered solar panel block, whose only state flag is ACTIVE, false by default. Each
 * placed panel gets a SolarPanelBlockEntity. getTicker wires that entity's serverTick in server
 * levels, so generation and ACTIVE updates both happen in the block entity.
 */
package de.tallebex.solarcraft.block;

import de.tallebex.solarcraft.SolarTier;
import de.tallebex.solarcraft.block.entity.SolarPanelBlockEntity;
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

public class SolarPanelBlock extends Block implements EntityBlock {
   /**
    * True only at full output. SolarPanelBlockEntity.updateActive sets it.
    */
   public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
   /**
    * Set once in the constructor and read through tier(). Every placed panel of this block shares
    * it.
    */
   private final SolarTier tier;

   public SolarPanelBlock(SolarTier tier, BlockBehaviour.Properties properties) {
      super(properties);
      this.tier = tier;
      // ACTIVE already exists from the state definition built in the superclass constructor. A new
      // panel starts inactive until its first server tick.
      this.registerDefaultState(this.defaultBlockState().setValue(ACTIVE, false));
   }

   public SolarTier tier() {
      return this.tier;
   }

   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      builder.add(ACTIVE);
   }

   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new SolarPanelBlockEntity(pos, state);
   }

   /**
    * Returns null for any other block-entity type. The unchecked cast relies on the comparison
    * with SOLAR_PANEL.
    */
   @SuppressWarnings("unchecked")
   public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
      // Ticks on the server only.
      return !level.isClientSide() && type == ModBlockEntities.SOLAR_PANEL
         ? (BlockEntityTicker<T>)(BlockEntityTicker<SolarPanelBlockEntity>)SolarPanelBlockEntity::serverTick : null;
   }
}
