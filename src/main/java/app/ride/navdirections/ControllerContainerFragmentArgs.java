/*
 * Typed holder for one required ControllerDestination argument, carried between a Bundle and a map
 * under the key "controllerDestination". fromBundle reads and checks it, and toBundle writes it
 * back as Parcelable or Serializable depending on what the ControllerDestination type implements.
 * equals, hashCode and toString read the value through getControllerDestination.
 */
package app.ride.navdirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.ControllerDestination;

public class ControllerContainerFragmentArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   @NonNull
   public static ControllerContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
      ControllerContainerFragmentArgs args = new ControllerContainerFragmentArgs();
      // The class loader is set first so bundle.get can rebuild the Parcelable or Serializable
      // value from this app's classes.
      bundle.setClassLoader(ControllerContainerFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("controllerDestination")) {
         // The value is read only when ControllerDestination implements Parcelable or
         // Serializable; any other type throws UnsupportedOperationException even when the key is
         // present.
         if (Parcelable.class.isAssignableFrom(ControllerDestination.class) || Serializable.class.isAssignableFrom(ControllerDestination.class)) {
            ControllerDestination destination = (ControllerDestination)bundle.get("controllerDestination");
            // A null stored under the key is rejected just like a missing key, so a built instance
            // always holds a destination.
            if (destination != null) {
               args.arguments.put("controllerDestination", destination);
            } else {
               throw new IllegalArgumentException("Argument \"controllerDestination\" is marked as non-null but was passed a null value.");
            }
         } else {
            StringBuilder message = new StringBuilder();
            message.append(ControllerDestination.class.getName());
            message.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(message.toString());
         }
      } else {
         throw new IllegalArgumentException("Required argument \"controllerDestination\" is missing and does not have an android:defaultValue");
      }
      return args;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else {
         if (other != null && ControllerContainerFragmentArgs.class == other.getClass()) {
            ControllerContainerFragmentArgs that = (ControllerContainerFragmentArgs)other;
            // Two instances are unequal if only one side holds the key; otherwise the destinations
            // compare by their own equals, and two absent ones count as equal.
            if (this.arguments.containsKey("controllerDestination") != that.arguments.containsKey("controllerDestination")) {
               result = false;
            } else if (this.getControllerDestination() != null) {
               result = this.getControllerDestination().equals(that.getControllerDestination());
            } else if (that.getControllerDestination() != null) {
               result = false;
            }

            return result;
         } else {
            return false;
         }
      }
   }

   @NonNull
   public ControllerDestination getControllerDestination() {
      return (ControllerDestination)this.arguments.get("controllerDestination");
   }

   public int hashCode() {
      int destinationHash = 0;
      if (this.getControllerDestination() != null) {
         destinationHash = this.getControllerDestination().hashCode();
      }

      // Consistent with equals: an absent destination hashes to 31, otherwise the result is its
      // hash plus 31.
      return destinationHash + 31;
   }

   @NonNull
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      // Nothing is written when the key is absent, so passing the resulting bundle to fromBundle
      // would throw.
      if (this.arguments.containsKey("controllerDestination")) {
         ControllerDestination destination = (ControllerDestination)this.arguments.get("controllerDestination");
         // Parcelable wins when the type implements both interfaces; a null value also goes
         // through putParcelable, because casting null never fails.
         if (Parcelable.class.isAssignableFrom(ControllerDestination.class) || destination == null) {
            bundle.putParcelable("controllerDestination", (Parcelable)Parcelable.class.cast(destination));
         } else if (Serializable.class.isAssignableFrom(ControllerDestination.class)) {
            bundle.putSerializable("controllerDestination", (Serializable)Serializable.class.cast(destination));
         } else {
            StringBuilder message = new StringBuilder();
            message.append(ControllerDestination.class.getName());
            message.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(message.toString());
         }
      }

      return bundle;
   }

   public String toString() {
      return "ControllerContainerFragmentArgs{controllerDestination=" + this.getControllerDestination() + "}";
   }
}
