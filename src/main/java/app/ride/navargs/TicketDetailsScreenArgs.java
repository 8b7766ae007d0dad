/*
 * Typed holder for a ticket details screen's single required String argument "id", moved between a
 * Bundle and a map. fromBundle validates the argument and fills the map, toBundle writes it back,
 * and equals, hashCode and toString read it through getId.
 */
package app.ride.navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TicketDetailsScreenArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   @NonNull
   public static TicketDetailsScreenArgs fromBundle(@NonNull Bundle bundle) {
      TicketDetailsScreenArgs args = new TicketDetailsScreenArgs();
      // The class loader is set before any read so the bundle can unpack its contents with this
      // app's classes.
      bundle.setClassLoader(TicketDetailsScreenArgs.class.getClassLoader());
      // A missing key and a null value both end in IllegalArgumentException, so a returned
      // instance always holds a non-null id.
      if (bundle.containsKey("id")) {
         String id = bundle.getString("id");
         if (id != null) {
            args.arguments.put("id", id);
         } else {
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
      }
      return args;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         if (other != null && TicketDetailsScreenArgs.class == other.getClass()) {
            TicketDetailsScreenArgs that = (TicketDetailsScreenArgs)other;
            // Two instances differ if only one holds an id; otherwise the ids compare by equals,
            // and two absent ids count as equal.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
               result = false;
            } else if (this.getId() != null) {
               result = this.getId().equals(that.getId());
            } else if (that.getId() != null) {
               result = false;
            }

            return result;
         } else {
            return false;
         }
      }
   }

   @NonNull
   public String getId() {
      return (String)this.arguments.get("id");
   }

   public int hashCode() {
      int idHash = 0;
      if (this.getId() != null) {
         idHash = this.getId().hashCode();
      }

      // Consistent with equals: a null id hashes to 31, and an id whose hash is 5 gives 36.
      return idHash + 31;
   }

   @NonNull
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("id")) {
         bundle.putString("id", (String)this.arguments.get("id"));
      }

      return bundle;
   }

   public String toString() {
      return "TicketDetailsScreenArgs{id=" + this.getId() + "}";
   }
}
