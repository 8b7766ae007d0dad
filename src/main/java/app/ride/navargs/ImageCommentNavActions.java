/*
 * Static factories for argument-free navigation directions: the image-comment action and the
 * global tickets-list action.
 */
package app.ride.navargs;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.ride.navactions.TicketsNavDirections;

import taxi.tap30.driver.navigation.R;

public class ImageCommentNavActions {
   @NonNull
   public static NavDirections actionOpenImageComment() {
      return new ActionOnlyNavDirections(R.id.action_open_image_comment);
   }

   /**
    * Delegates to TicketsNavDirections so that both classes produce the same action id.
    */
   @NonNull
   public static NavDirections globalActionOpenTicketsList() {
      return TicketsNavDirections.globalActionOpenTicketsList();
   }
}
