/*
 * Bridges one attached storage and the cable network through a buffer. The facing side, read at
 * construction, holds the attached storage, and the other five sides connect to cables and nodes.
 * Each server tick updates the connection properties; an output node then pulls from the faced
 * storage into its buffer and pushes to connected sides, while an input node moves energy from its
 * buffer into the faced storage. The buffer amount is persisted under "energy".
 */
package de.tallebex.solarcraft.block.entity;

import de.tallebex.solarcraft.block.EnergyNodeBlock;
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

import org.jetbrains.annotations.Nullable;

public class EnergyNodeBlockEntity extends BlockEntity {
   /**
    * Limit for each move the node makes in a tick; the buffer holds twice this, 81,920.
    */
   public static final long RATE = 40_960L;
   public final SimpleEnergyStorage buffer;
   private final boolean output;
   private final Direction facing;

   public EnergyNodeBlockEntity(BlockPos pos, BlockState state) {
      super(ModBlockEntities.ENERGY_NODE, pos, state);
      this.output = ((EnergyNodeBlock)state.getBlock()).isOutput();
      // Read once here; the field is not refreshed from later block states.
      this.facing = state.getValue(EnergyNodeBlock.FACING);
      this.buffer = new SimpleEnergyStorage(RATE * 2L, RATE, RATE);
   }

   @Nullable
   public EnergyStorage storageForSide(Direction side) {
      // A neighbouring node's connectsTo uses this, so a node's facing side never counts as a
      // network link.
      return side == this.facing ? null : this.buffer;
   }

   public static void serverTick(Level level, BlockPos pos, BlockState state, EnergyNodeBlockEntity be) {
      be.updateConnections(level, pos, state);
      be.transfer(level, pos);
   }

   /**
    * Only cables that have not disabled the shared face and nodes that expose storage there count;
    * other blocks and the facing side never connect.
    */
   private boolean connectsTo(Level level, BlockPos pos, Direction d) {
      if (d == this.facing) {
         return false;
      } else {
         BlockEntity other = level.getBlockEntity(pos.relative(d));
         if (other instanceof CableBlockEntity cable) {
            return !cable.isSideDisabled(d.getOpposite());
         } else {
            if (other instanceof EnergyNodeBlockEntity node) {
               return node.storageForSide(d.getOpposite()) != null;
            } else {
               return false;
            }
         }
      }
   }

   private void updateConnections(Level level, BlockPos pos, BlockState state) {
      BlockState next = state;
      boolean changed = false;

      for (Direction d : Direction.values()) {
         boolean connected = this.connectsTo(level, pos, d);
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

   private void transfer(Level level, BlockPos pos) {
      // The faced storage is looked up on the neighbour's side that points back at this node; when
      // it is null, no move involving it happens.
      EnergyStorage faced = EnergyLookup.find(level, pos.relative(this.facing), this.facing.getOpposite());
      if (this.output) {
         if (faced != null) {
            // Pulls before pushing, so energy taken this tick can leave in the same tick.
            EnergyStorage.move(faced, this.buffer, RATE);
         }

         this.pushToNetwork(level, pos);
      } else if (faced != null) {
         // This class never fills an input node's buffer itself, so this move only drains what the
         // buffer already holds.
         EnergyStorage.move(this.buffer, faced, RATE);
      }
   }

   private void pushToNetwork(Level level, BlockPos pos) {
      // Shared across sides in Direction.values() order.
      long budget = RATE;

      for (Direction dir : Direction.values()) {
         if (budget <= 0L || this.buffer.getAmount() <= 0L) {
            break;
         }

         // Filtering through connectsTo means energy goes only to cables and nodes, never to other
         // storages on non-facing sides or back to the faced one.
         if (this.connectsTo(level, pos, dir)) {
            EnergyStorage target = EnergyLookup.find(level, pos.relative(dir), dir.getOpposite());
            if (target != null) {
               budget -= EnergyStorage.move(this.buffer, target, budget);
            }
         }
      }
   }

   protected void saveAdditional(ValueOutput out) {
      super.saveAdditional(out);
      out.putLong("energy", this.buffer.getAmount());
   }

   protected void loadAdditional(ValueInput in) {
      super.loadAdditional(in);
      this.buffer.setAmount(in.getLongOr("energy", 0L));
   }
}
