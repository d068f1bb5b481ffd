/*
 * Runs one energy cable: a buffer sized to its tier's transfer value, a per-side disable mask
 * flipped through toggleSide, and a server tick that first updates the block state's six
 * connection properties and then pushes stored energy to neighbours. A side is cut when either
 * this cable or a neighbouring cable has disabled the shared face. The buffer amount and the mask
 * are persisted.
 */
package de.tallebex.solarcraft.block.entity;

import de.tallebex.solarcraft.CableTier;
import de.tallebex.solarcraft.block.CableBlock;
import de.tallebex.solarcraft.energy.EnergyLookup;
import de.tallebex.solarcraft.energy.EnergyStorage;
import de.tallebex.solarcraft.energy.SimpleEnergyStorage;
import de.tallebex.solarcraft.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class CableBlockEntity extends BlockEntity {
   private final CableTier tier;
   public final SimpleEnergyStorage energy;
   /**
    * Bit n is set when the side with 3D data value n is disabled; all six sides fit in the low six
    * bits.
    */
   private byte disabled = 0;

   public CableBlockEntity(BlockPos pos, BlockState state) {
      super(ModBlockEntities.CABLE, pos, state);
      this.tier = ((CableBlock)state.getBlock()).tier();
      long t = this.tier.transfer();
      // All three constructor arguments equal the tier transfer value.
      this.energy = new SimpleEnergyStorage(t, t, t);
   }

   public CableTier tier() {
      return this.tier;
   }

   public boolean isSideDisabled(Direction dir) {
      // For example, NORTH has data value 2, so its flag is bit 2 with mask 4.
      return (this.disabled & 1 << dir.get3DDataValue()) != 0;
   }

   public void toggleSide(Direction dir) {
      this.disabled ^= 1 << dir.get3DDataValue();
      this.setChanged();
      Level level = this.getLevel();
      if (level != null) {
         // Refreshes the connection properties at once instead of waiting for the next tick.
         this.updateConnections(level, this.getBlockPos(), level.getBlockState(this.getBlockPos()));
      }
   }

   private boolean blocked(Level level, BlockPos pos, Direction dir) {
      if (this.isSideDisabled(dir)) {
         return true;
      } else {
         // Because the neighbour's flag is checked too, disabling a side on either cable of a pair
         // breaks the link both ways.
         return level.getBlockEntity(pos.relative(dir)) instanceof CableBlockEntity other && other.isSideDisabled(dir.getOpposite());
      }
   }

   public static void serverTick(Level level, BlockPos pos, BlockState state, CableBlockEntity be) {
      be.updateConnections(level, pos, state);
      be.push(level, pos);
   }

   private void updateConnections(Level level, BlockPos pos, BlockState state) {
      BlockState next = state;
      boolean changed = false;

      for (Direction d : Direction.values()) {
         // A side shows as connected only when it is not blocked and EnergyLookup finds storage on
         // the neighbour's face pointing back here.
         boolean connected = !this.blocked(level, pos, d) && EnergyLookup.find(level, pos.relative(d), d.getOpposite()) != null;
         BooleanProperty prop = PipeBlock.PROPERTY_BY_DIRECTION.get(d);
         if (next.getValue(prop) != connected) {
            next = next.setValue(prop, connected);
            changed = true;
         }
      }

      if (changed) {
         level.setBlock(pos, next, Block.UPDATE_CLIENTS);
      }
   }

   private void push(Level level, BlockPos pos) {
      // One budget per tick is shared by all sides in Direction.values() order, so earlier sides
      // are served first; with 1,024 and a first target taking 1,000, the next gets at most 24.
      long budget = this.tier.transfer();

      for (Direction dir : Direction.values()) {
         if (budget <= 0L || this.energy.getAmount() <= 0L) {
            break;
         }

         if (!this.blocked(level, pos, dir)) {
            EnergyStorage target = EnergyLookup.find(level, pos.relative(dir), dir.getOpposite());
            if (target != null) {
               budget -= EnergyStorage.move(this.energy, target, budget);
            }
         }
      }
   }

   protected void saveAdditional(ValueOutput output) {
      super.saveAdditional(output);
      output.putLong("energy", this.energy.getAmount());
      // Masked to 0..255 so the byte is stored as a non-negative int; loading casts it back to a
      // byte.
      output.putInt("disabled", this.disabled & 255);
   }

   protected void loadAdditional(ValueInput input) {
      super.loadAdditional(input);
      this.energy.setAmount(input.getLongOr("energy", 0L));
      this.disabled = (byte)input.getIntOr("disabled", 0);
   }
}
