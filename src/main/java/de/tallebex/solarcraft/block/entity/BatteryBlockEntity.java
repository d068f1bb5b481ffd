/*
 * Holds a battery's energy, sized by the tier of its block, and keeps clients informed. Each
 * server tick it compares the stored amount with the previous tick to keep a charging countdown,
 * mirrors that countdown into the block's CHARGING property, and on every 20th game tick sends
 * block entity data to clients if the amount changed. The amount is persisted under "energy".
 */
package de.tallebex.solarcraft.block.entity;

import de.tallebex.solarcraft.BatteryTier;
import de.tallebex.solarcraft.block.BatteryBlock;
import de.tallebex.solarcraft.energy.SimpleEnergyStorage;
import de.tallebex.solarcraft.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class BatteryBlockEntity extends BlockEntity {
   private final BatteryTier tier;
   public final SimpleEnergyStorage energy;
   /**
    * Starts at -1 so the first sync check sends an update for any non-negative amount.
    */
   private long syncedEnergy = -1L;
   /**
    * -1 marks that there is no previous reading, so the first tick never counts as charging.
    */
   private long lastAmount = -1L;
   private int chargingTicks;

   public BatteryBlockEntity(BlockPos pos, BlockState state) {
      super(ModBlockEntities.BATTERY, pos, state);
      this.tier = ((BatteryBlock)state.getBlock()).tier();
      // Both remaining constructor arguments receive the same tier transfer value.
      this.energy = new SimpleEnergyStorage(this.tier.capacity(), this.tier.transfer(), this.tier.transfer());
   }

   public long capacity() {
      return this.tier.capacity();
   }

   public static void serverTick(Level level, BlockPos pos, BlockState state, BatteryBlockEntity be) {
      be.trackCharging();
      be.updateVisualState(level, pos, state);
      // Reads the block state again because updateVisualState may have just replaced it.
      be.maybeSync(level, pos, level.getBlockState(pos));
   }

   private void trackCharging() {
      long amount = this.energy.getAmount();
      // Only a rise counts as charging; a steady or falling amount lets the countdown run down, so
      // CHARGING stays on until 40 ticks pass without a rise.
      if (this.lastAmount >= 0L && amount > this.lastAmount) {
         this.chargingTicks = 40; // Reset to 2 seconds when energy increases
      } else if (this.chargingTicks > 0) {
         this.chargingTicks--; // Decrement if no new energy
      }
      this.lastAmount = amount;
   }

   private void updateVisualState(Level level, BlockPos pos, BlockState state) {
      boolean charging = this.chargingTicks > 0;
      if (state.getValue(BatteryBlock.CHARGING) == charging) {
         return;
      }

      // UPDATE_CLIENTS sends the change to clients without triggering neighbour block updates.
      level.setBlock(pos, state.setValue(BatteryBlock.CHARGING, charging), Block.UPDATE_CLIENTS);
   }

   private void maybeSync(Level level, BlockPos pos, BlockState state) {
      // Syncs only on game ticks divisible by 20, and only when the amount differs from the last
      // one sent.
      if (level.getGameTime() % 20L == 0L && this.energy.getAmount() != this.syncedEnergy) {
         this.syncedEnergy = this.energy.getAmount();
         level.sendBlockUpdated(pos, state, state, Block.UPDATE_CLIENTS);
      }
   }

   /**
    * The update tag carries only this entity's custom data, which here is the energy amount.
    */
   public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
      return this.saveCustomOnly(registries);
   }

   public Packet<ClientGamePacketListener> getUpdatePacket() {
      return ClientboundBlockEntityDataPacket.create(this);
   }

   protected void saveAdditional(ValueOutput output) {
      super.saveAdditional(output);
      output.putLong("energy", this.energy.getAmount());
   }

   protected void loadAdditional(ValueInput input) {
      super.loadAdditional(input);
      // A missing key loads as empty.
      this.energy.setAmount(input.getLongOr("energy", 0L));
   }
}
