/*
 * Runs a solar panel. Each server tick it clears the output counter, generates energy from sky
 * light and sky darkening, and pushes stored energy to any adjacent storage. On every 20th game
 * tick it updates the ACTIVE block property and sends block entity data to clients if any reported
 * value changed. The last tick's generation and output are exposed through getters, sent to
 * clients with the energy, and persisted.
 */
package de.tallebex.solarcraft.block.entity;

import de.tallebex.solarcraft.SolarTier;
import de.tallebex.solarcraft.block.SolarPanelBlock;
import de.tallebex.solarcraft.energy.EnergyLookup;
import de.tallebex.solarcraft.energy.EnergyStorage;
import de.tallebex.solarcraft.energy.SimpleEnergyStorage;
import de.tallebex.solarcraft.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class SolarPanelBlockEntity extends BlockEntity {
   private final SolarTier tier;
   public final SimpleEnergyStorage energy;
   /**
    * Production of the most recent tick, recorded even when the buffer could not take all of it.
    */
   private long lastGenerated;
   /**
    * Energy moved out during the current tick; serverTick zeroes it before pushing.
    */
   private long lastOutput;
   /**
    * The synced values start at -1 so the first sync check sends an update for any non-negative
    * readings.
    */
   private long syncedEnergy = -1L;
   private long syncedGen = -1L;
   private long syncedOut = -1L;

   public SolarPanelBlockEntity(BlockPos pos, BlockState state) {
      super(ModBlockEntities.SOLAR_PANEL, pos, state);
      this.tier = ((SolarPanelBlock)state.getBlock()).tier();
      // Capacity comes from the tier, and maxOutput fills both other constructor arguments.
      this.energy = new SimpleEnergyStorage(this.tier.capacity(), this.tier.maxOutput(), this.tier.maxOutput());
   }

   public long lastGenerated() {
      return this.lastGenerated;
   }

   public long lastOutput() {
      return this.lastOutput;
   }

   public long capacity() {
      return this.tier.capacity();
   }

   public static void serverTick(Level level, BlockPos pos, BlockState state, SolarPanelBlockEntity be) {
      be.lastOutput = 0L;
      be.generate(level, pos);
      be.push(level, pos);
      be.updateActive(level, pos, state);
      // Reads the state again for syncing, since updateActive may have replaced it.
      be.maybeSync(level, pos, level.getBlockState(pos));
   }

   private void generate(Level level, BlockPos pos) {
      long production = this.computeProduction(level, pos);
      this.lastGenerated = production;
      if (production > 0L && this.energy.generate(production) > 0L) {
         this.setChanged();
      }
   }

   private void updateActive(Level level, BlockPos pos, BlockState state) {
      if (level.getGameTime() % 20L != 0L) {
         return;
      }
      // ACTIVE only at full production: sky light 15 and darkening 0 give generation*15/15*5/5 =
      // generation, and any lower light or darkening falls short under integer division.
      boolean active = this.lastGenerated >= this.tier.generation();
      if (state.getValue(SolarPanelBlock.ACTIVE) != active) {
         level.setBlock(pos, state.setValue(SolarPanelBlock.ACTIVE, active), Block.UPDATE_CLIENTS);
      }
   }

   private long computeProduction(Level level, BlockPos pos) {
      // Dimensions without sky light produce nothing.
      if (!level.dimensionType().hasSkyLight()) {
         return 0L;
      } else {
         // Sky light is sampled one block above the panel.
         int rawSky = level.getBrightness(LightLayer.SKY, pos.above());
         if (rawSky <= 0) {
            return 0L;
         } else {
            // Darkening of 5 or more stops production; below that, each step removes a fifth.
            int darken = Mth.clamp(level.getSkyDarken(), 0, 15);
            if (darken >= 5) {
               return 0L;
            } else {
               // Each division truncates: copper (32) with sky light 12 and darkening 2 gives
               // 32*12/15 = 25, then 25*3/5 = 15.
               long skyPart = this.tier.generation() * rawSky / 15L;
               return skyPart * (5 - darken) / 5L;
            }
         }
      }
   }

   private void push(Level level, BlockPos pos) {
      // The per-tick budget is the tier's maxOutput, shared in Direction.values() order so earlier
      // sides are served first.
      long budget = this.tier.maxOutput();

      for (Direction dir : Direction.values()) {
         if (budget <= 0L || this.energy.getAmount() <= 0L) {
            break;
         }

         // Unlike cables and nodes, the panel checks no side flags and offers energy to every
         // adjacent storage that EnergyLookup finds.
         EnergyStorage target = EnergyLookup.find(level, pos.relative(dir), dir.getOpposite());
         if (target != null) {
            long moved = EnergyStorage.move(this.energy, target, budget);
            if (moved > 0L) {
               this.lastOutput += moved;
               budget -= moved;
               this.setChanged();
            }
         }
      }
   }

   private void maybeSync(Level level, BlockPos pos, BlockState state) {
      if (level.getGameTime() % 20L != 0L) {
         return;
      }

      // Sends when any of the three reported values differs from the last one sent, so clients see
      // changes in generation and output even at a steady energy level.
      if (this.energy.getAmount() != this.syncedEnergy || this.lastGenerated != this.syncedGen || this.lastOutput != this.syncedOut) {
         this.syncedEnergy = this.energy.getAmount();
         this.syncedGen = this.lastGenerated;
         this.syncedOut = this.lastOutput;
         level.sendBlockUpdated(pos, state, state, Block.UPDATE_CLIENTS);
      }
   }

   /**
    * The update tag holds only custom data: energy, generation and output.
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
      output.putLong("gen", this.lastGenerated);
      output.putLong("out", this.lastOutput);
   }

   protected void loadAdditional(ValueInput input) {
      super.loadAdditional(input);
      this.energy.setAmount(input.getLongOr("energy", 0L));
      this.lastGenerated = input.getLongOr("gen", 0L);
      // Missing keys load as zero.
      this.lastOutput = input.getLongOr("out", 0L);
   }
}
