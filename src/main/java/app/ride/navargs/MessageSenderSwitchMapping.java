package app.ride.navargs;

import app.ticket.MessageSender;

/**
 * Maps Tapsi to case 1 and User to case 2. Any other sender maps to 0.
 */
public final class MessageSenderSwitchMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[MessageSender.values().length];
      $EnumSwitchMapping$0 = mapping;
      mapping[MessageSender.Tapsi.ordinal()] = 1;
      mapping[MessageSender.User.ordinal()] = 2;
   }
}
