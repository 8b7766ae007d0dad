/*
 * Builds localized in-ride notification strings by comparing a Drive with oldDrive. Each method
 * checks its arguments for null and asks ModelsExtensionsKt how the two drives differ. It then
 * returns either a formatted string resource or null when there is nothing to announce.
 */
package drive.inride;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.util.NumberFormatter;

import taxi.tap30.driver.core.entity.Drive;
import taxi.tap30.driver.core.entity.ModelsExtensionsKt;
import taxi.tap30.driver.drive.R;

public final class RideNotificationText {
   public static final String getCancelledText(Drive drive, Context context, Drive oldDrive) {
      Intrinsics.checkParameterIsNotNull(drive, "$this$getCancelledText");
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
      // Computed before the branch but used only when hasCancelledAccordingTo is false.
      Integer cancelledIndex = ModelsExtensionsKt.firstCancelledRideIndexAccordingTo(drive, oldDrive);
      String text;
      // When hasCancelledAccordingTo is true, the message uses the unnumbered ride text instead of
      // an ordinal.
      if (ModelsExtensionsKt.hasCancelledAccordingTo(drive, oldDrive)) {
         text = context.getString(R.string.inridenotifications_cancelled, new Object[]{context.getString(R.string.your_ride_no_count_text)});
      } else {
         String noText = null;
         if (cancelledIndex != null) {
            // The index is zero-based, so index 0 is shown as ordinal 1 and index 2 as ordinal 3.
            text = context.getString(R.string.inridenotifications_cancelled, new Object[]{NumberFormatter.toPersianOrdinal(cancelledIndex + 1)});
         } else {
            text = noText;
         }
      }

      return text;
   }

   public static final String getNewRideMessageAccordingTo(Drive drive, Drive oldDrive, Context context) {
      Intrinsics.checkParameterIsNotNull(drive, "$this$getNewRideMessageAccordingTo");
      Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
      Intrinsics.checkParameterIsNotNull(context, "context");
      String message;
      if (ModelsExtensionsKt.hasNewRideAccordingTo(drive, oldDrive)) {
         message = context.getString(R.string.inridenotifications_new_ride_assigned);
      } else {
         message = null;
      }

      return message;
   }

   public static final String getPriceChangedMessage(Drive drive, Drive oldDrive, Context context) {
      Intrinsics.checkParameterIsNotNull(drive, "$this$getPriceChangedMessage");
      Intrinsics.checkParameterIsNotNull(oldDrive, "oldDrive");
      Intrinsics.checkParameterIsNotNull(context, "context");
      String noMessage = null;
      String message;
      // There is no price message when hasCancelledAccordingTo is true or when the new price is
      // zero or negative.
      if (!ModelsExtensionsKt.hasCancelledAccordingTo(drive, oldDrive) && drive.getPrice() > 0) {
         if (drive.getPrice() != oldDrive.getPrice()) {
            // The direction picks the string: an old price of 10000 and a new one of 12000 give
            // the increase text with 12000 formatted, while equal prices give null.
            if (drive.getPrice() > oldDrive.getPrice()) {
               message = context.getString(R.string.inridenotifications_increase_price, new Object[]{NumberFormatter.toPersianDigits(drive.getPrice(), true)});
            } else if (drive.getPrice() < oldDrive.getPrice()) {
               message = context.getString(R.string.inridenotifications_decrease_price, new Object[]{NumberFormatter.toPersianDigits(drive.getPrice(), true)});
            } else {
               message = noMessage;
            }
         } else {
            message = noMessage;
         }
      } else {
         message = null;
      }

      return message;
   }
}
