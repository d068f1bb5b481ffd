/*
 * Cable tiers, each a lowercase id and one transfer value that grows eightfold per step, from
 * copper's 1,024 to netherite's 4,194,304.
 */
package de.tallebex.solarcraft;

public enum CableTier {
   COPPER("copper", 1_024L),
   IRON("iron", 8_192L),
   GOLD("gold", 65_536L),
   DIAMOND("diamond", 524_288L),
   NETHERITE("netherite", 4_194_304L);

   private final String id;
   private final long transfer;

   CableTier(String id, long transfer) {
      this.id = id;
      this.transfer = transfer;
   }

   public String id() {
      return this.id;
   }

   public long transfer() {
      return this.transfer;
   }
}
