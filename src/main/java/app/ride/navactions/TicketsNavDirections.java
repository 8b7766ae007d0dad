/*
 * Builds navigation directions for the global tickets-list action; each call returns a new object
 * that carries only that action id and no arguments.
 */
package app.ride.navactions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import taxi.tap30.driver.navigation.R;

public class TicketsNavDirections {
   @NonNull
   public static NavDirections globalActionOpenTicketsList() {
      return new ActionOnlyNavDirections(R.id.global_action_open_tickets_list);
   }
}
