/*
 * Solar panel tiers: a lowercase name, the most energy a panel produces per server tick under full
 * sky, a buffer capacity and a push budget per tick. Generation and maxOutput grow fourfold per
 * step, and maxOutput is four times generation in every tier.
 */
package de.tallebex.solarcraft;

public enum SolarTier {
   //All tiers but first x4
   COPPER("copper", 32L, 32_000L, 128L),         // 32k
   IRON("iron", 128L, 128_000L, 512L),      // ×4
   GOLD("gold", 512L, 512_000L, 2_048L),      // ×4
   DIAMOND("diamond", 2_048L, 2_000_000L, 8_192L),      // ×4
   NETHERITE("netherite", 8_192L, 8_000_000L, 32_768L);     // ×4

   private final String tierName;
   private final long generation;
   private final long capacity;
   private final long maxOutput;

   SolarTier(String tierName, long generation, long capacity, long maxOutput) {
      this.tierName = tierName;
      this.generation = generation;
      this.capacity = capacity;
      this.maxOutput = maxOutput;
   }

   public String tierName() {
      return this.tierName;
   }

   public long generation() {
      return this.generation;
   }

   public long capacity() {
      return this.capacity;
   }

   public long maxOutput() {
      return this.maxOutput;
   }
}
