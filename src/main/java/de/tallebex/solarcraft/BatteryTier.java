/*
 * Battery tiers, each a lowercase name, an energy capacity and a transfer value. Each step up
 * multiplies capacity by four and doubles transfer, so copper's 1,000,000 and 4,096 become iron's
 * 4,000,000 and 8,192.
 */
package de.tallebex.solarcraft;

public enum BatteryTier {
   COPPER("copper", 1_000_000L, 4_096L),   // 1M
   IRON("iron", 4_000_000L, 8_192L),       // ×4
   GOLD("gold", 16_000_000L, 16_384L),     // ×4
   DIAMOND("diamond", 64_000_000L, 32_768L),     // ×4
   NETHERITE("netherite", 256_000_000L, 65_536L);    // ×4

   private final String tierName;
   private final long capacity;
   private final long transfer;

   BatteryTier(String tierName, long capacity, long transfer) {
      this.tierName = tierName;
      this.capacity = capacity;
      this.transfer = transfer;
   }

   public String tierName() {
      return this.tierName;
   }

   public long capacity() {
      return this.capacity;
   }

   public long transfer() {
      return this.transfer;
   }
}
