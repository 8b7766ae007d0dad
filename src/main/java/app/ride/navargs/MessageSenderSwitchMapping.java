/*
 * Table from SupportSource ordinal to case number: the two listed constants get 1 and 2, and all
 * others stay 0.
 */
package app.ride.navargs;

import app.faq.SupportSource;

public final class MessageSenderSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[SupportSource.values().length];
      $EnumSwitchMapping$0 = mapping;
      mapping[SupportSource.Tapsi.ordinal()] = 1;
      mapping[SupportSource.User.ordinal()] = 2;
   }
}
