/*
 * Builds navigation directions for opening a ticket's details by id, and delegates the global
 * tickets-list action to TicketsNavDirections. OpenTicketDetailsAction keeps its id in a map and
 * writes it into the Bundle that the navigation component hands to the destination under the key
 * "id".
 */
package app.tickets;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import taxi.tap30.driver.navigation.R;

import app.ride.navactions.TicketsNavDirections;

public class TicketNavDirections {
    @NonNull
    public static OpenTicketDetailsAction actionOpenTicketDetails(@NonNull String str) {
        return new OpenTicketDetailsAction(str);
    }

    @NonNull
    public static NavDirections globalActionOpenTicketsList() {
        return TicketsNavDirections.globalActionOpenTicketsList();
    }

    public static class OpenTicketDetailsAction implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * The constructor and setId both refuse null, so once built the map always holds a
         * non-null "id".
         */
        public OpenTicketDetailsAction(@NonNull String str) {
            if (str != null) {
                this.arguments.put("id", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getId() {
            return (String) this.arguments.get("id");
        }

        @NonNull
        public OpenTicketDetailsAction setId(@NonNull String str) {
            if (str != null) {
                this.arguments.put("id", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            return R.id.action_open_ticket_details;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is always present after construction, so the bundle always carries the id as
            // a string.
            if (this.arguments.containsKey("id")) {
                bundle.putString("id", (String) this.arguments.get("id"));
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || OpenTicketDetailsAction.class != obj.getClass()) {
                return false;
            }
            OpenTicketDetailsAction openTicketDetailsAction = (OpenTicketDetailsAction) obj;
            if (this.arguments.containsKey("id") != openTicketDetailsAction.arguments.containsKey("id")) {
                return false;
            }
            // Equal only when both the ids and the action ids match. The action id is a fixed
            // resource, so between two instances only the id can differ.
            if (getId() != null ? getId().equals(openTicketDetailsAction.getId()) : openTicketDetailsAction.getId() == null) {
                return getActionId() == openTicketDetailsAction.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: a null id gives (0 + 31) * 31 + actionId, that is 961 + actionId. A
            // non-null id adds its hash times 31.
            return (((getId() != null ? getId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionOpenTicketDetails(actionId=" + getActionId() + "){id=" + getId() + "}";
        }
    }
}
