/*
 * Static helpers that build tooltip text: a dark aqua mod tag, gray lines, and compact energy
 * numbers.
 */
package de.tallebex.solarcraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public final class ModTooltips {
   private ModTooltips() {
   }

   public static Component tag() {
      return Component.literal("SolarCraft").withStyle(ChatFormatting.DARK_AQUA);
   }

   public static Component line(String text) {
      return Component.literal(text).withStyle(ChatFormatting.GRAY);
   }

   /**
    * The tag always comes first, so a call with no lines still returns a one-element list.
    */
   public static List<Component> of(String... lines) {
      List<Component> list = new ArrayList<>();
      list.add(tag());

      for (String s : lines) {
         list.add(line(s));
      }

      return list;
   }

   /**
    * Truncates rather than rounds: 1,560,000 gives "1.5M", 1,050,000 gives "1M", 12,345 gives
    * "12k", and anything below 10,000, negatives included, is printed whole.
    */
   public static String fmt(long v) {
      if (v >= 1_000_000L) {
         long m = v / 1_000_000L;
         long rem = v % 1_000_000L / 100_000L;
         return rem > 0L ? m + "." + rem + "M" : m + "M";
      } else {
         return v >= 10_000L ? v / 1_000L + "k" : Long.toString(v);
      }
   }
}
