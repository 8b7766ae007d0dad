/*
 * Holds a drive screen's navigation arguments in a map and converts them to and from a Bundle
 * under the keys "drive" and "upcomingDrive". fromBundle throws when either key is missing; it
 * rejects a null drive but stores a null upcomingDrive. toBundle writes back each key the map
 * holds, choosing Parcelable or Serializable by Drive's declared type. equals, hashCode and
 * toString read the values through the getters.
 */
package drive.inride;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.Drive;

public class DriveScreenArgs implements NavArgs {
  /**
   * Argument values keyed by their Bundle names; in this class only fromBundle fills it, so an
   * instance built with the implicit constructor is empty and both getters return null.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  public static DriveScreenArgs fromBundle(@NonNull Bundle bundle) {
    DriveScreenArgs __result = new DriveScreenArgs();
    // Lets the Bundle unparcel Drive values with the class loader that loaded this class.
    bundle.setClassLoader(DriveScreenArgs.class.getClassLoader());
    if (bundle.containsKey("drive")) {
      // The check depends only on Drive's class, so it passes or fails the same way on every call.
      if (!Parcelable.class.isAssignableFrom(Drive.class) && !Serializable.class.isAssignableFrom(Drive.class)) {
        throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns an Object; a value of another type under this key throws
      // ClassCastException here.
      Drive drive = (Drive) bundle.get("drive");
      if (drive == null) {
        throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("drive", drive);
    } else {
      throw new IllegalArgumentException("Required argument \"drive\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("upcomingDrive")) {
      if (!Parcelable.class.isAssignableFrom(Drive.class) && !Serializable.class.isAssignableFrom(Drive.class)) {
        throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike drive, a null here is stored, so the key must be present but its value may be null.
      Drive upcomingDrive = (Drive) bundle.get("upcomingDrive");
      __result.arguments.put("upcomingDrive", upcomingDrive);
    } else {
      throw new IllegalArgumentException("Required argument \"upcomingDrive\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Drive getDrive() {
    return (Drive) arguments.get("drive");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Drive getUpcomingDrive() {
    return (Drive) arguments.get("upcomingDrive");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("drive")) {
      Drive drive = (Drive) arguments.get("drive");
      // A null value is written with putParcelable so the key still appears; when Drive is both
      // Parcelable and Serializable, Parcelable wins.
      if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
        __result.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
      } else if (Serializable.class.isAssignableFrom(Drive.class)) {
        __result.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
      } else {
        throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("upcomingDrive")) {
      Drive upcomingDrive = (Drive) arguments.get("upcomingDrive");
      if (Parcelable.class.isAssignableFrom(Drive.class) || upcomingDrive == null) {
        __result.putParcelable("upcomingDrive", (Parcelable) Parcelable.class.cast(upcomingDrive));
      } else if (Serializable.class.isAssignableFrom(Drive.class)) {
        __result.putSerializable("upcomingDrive", (Serializable) Serializable.class.cast(upcomingDrive));
      } else {
        throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || DriveScreenArgs.class != object.getClass()) {
        return false;
    }
    DriveScreenArgs that = (DriveScreenArgs) object;
    // Key presence is compared before the values because the getters return null both for a
    // missing key and for a stored null.
    if (arguments.containsKey("drive") != that.arguments.containsKey("drive")) {
      return false;
    }
    if (getDrive() != null ? !getDrive().equals(that.getDrive()) : that.getDrive() != null) {
      return false;
    }
    if (arguments.containsKey("upcomingDrive") != that.arguments.containsKey("upcomingDrive")) {
      return false;
    }
    if (getUpcomingDrive() != null ? !getUpcomingDrive().equals(that.getUpcomingDrive()) : that.getUpcomingDrive() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A missing key and a null value both add 0; with both null the hash is 31 * (31 * 1 + 0) + 0
    // = 961.
    result = 31 * result + (getDrive() != null ? getDrive().hashCode() : 0);
    result = 31 * result + (getUpcomingDrive() != null ? getUpcomingDrive().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DriveScreenArgs{"
        + "drive=" + getDrive()
        + ", upcomingDrive=" + getUpcomingDrive()
        + "}";
  }
}
