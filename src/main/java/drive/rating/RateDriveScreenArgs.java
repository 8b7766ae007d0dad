/*
 * Holds the two drive arguments of the rate-drive screen in a string-keyed map and converts them
 * to and from an Android Bundle. fromBundle requires both keys to be present. It also requires
 * drive to be non-null while letting upcomingDrive be null, and it throws otherwise. toBundle
 * writes back whichever keys are present, and equals, hashCode and toString all read through the
 * two getters.
 */
package drive.rating;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.Drive;

public class RateDriveScreenArgs implements NavArgs {
    /**
     * Filled by fromBundle; an instance made with the no-arg constructor starts empty, so both
     * getters then return null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static RateDriveScreenArgs fromBundle(@NonNull Bundle bundle) {
        RateDriveScreenArgs __result = new RateDriveScreenArgs();
        // Sets this class's loader on the bundle before reading, so the stored Drive values can be
        // rebuilt when they are read out.
        bundle.setClassLoader(RateDriveScreenArgs.class.getClassLoader());
        if (bundle.containsKey("drive")) {
            // This check depends on the Drive type, not on the value, so it gives the same result
            // on every call.
            if (Parcelable.class.isAssignableFrom(Drive.class) || Serializable.class.isAssignableFrom(Drive.class)) {
                Drive drive = (Drive) bundle.get("drive");
                // A present key holding null is rejected, since drive is declared non-null.
                if (drive != null) {
                    __result.arguments.put("drive", drive);
                } else {
                    throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"drive\" is missing and does not have an android:defaultValue");
        }
        // Unlike drive, upcomingDrive is stored even when null, but the key itself must still be
        // in the bundle, and a bundle without it throws.
        if (bundle.containsKey("upcomingDrive")) {
            if (Parcelable.class.isAssignableFrom(Drive.class) || Serializable.class.isAssignableFrom(Drive.class)) {
                __result.arguments.put("upcomingDrive", (Drive) bundle.get("upcomingDrive"));
            } else {
                throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"upcomingDrive\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public Drive getDrive() {
        return (Drive) this.arguments.get("drive");
    }

    @Nullable
    public Drive getUpcomingDrive() {
        return (Drive) this.arguments.get("upcomingDrive");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("drive")) {
            Drive drive = (Drive) this.arguments.get("drive");
            // Parcelable is used when Drive implements it, and a null value is also written with
            // putParcelable, which keeps the key mapped to null.
            if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
                result.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
            } else if (Serializable.class.isAssignableFrom(Drive.class)) {
                result.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
            } else {
                throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Repeats the same steps for upcomingDrive, so args built by fromBundle always give a
        // bundle with both keys.
        if (this.arguments.containsKey("upcomingDrive")) {
            Drive drive2 = (Drive) this.arguments.get("upcomingDrive");
            if (Parcelable.class.isAssignableFrom(Drive.class) || drive2 == null) {
                result.putParcelable("upcomingDrive", (Parcelable) Parcelable.class.cast(drive2));
            } else if (Serializable.class.isAssignableFrom(Drive.class)) {
                result.putSerializable("upcomingDrive", (Serializable) Serializable.class.cast(drive2));
            } else {
                throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || RateDriveScreenArgs.class != object.getClass()) {
            return false;
        }
        RateDriveScreenArgs that = (RateDriveScreenArgs) object;
        // Key presence must match before values are compared, so an instance missing a key never
        // equals one that holds that key, even when the held value is null.
        if (this.arguments.containsKey("drive") != that.arguments.containsKey("drive")) {
            return false;
        }
        if (getDrive() != null) {
            if (!getDrive().equals(that.getDrive())) {
                return false;
            }
        } else if (that.getDrive() != null) {
            return false;
        }
        if (this.arguments.containsKey("upcomingDrive") != that.arguments.containsKey("upcomingDrive")) {
            return false;
        }
        if (getUpcomingDrive() != null) {
            if (!getUpcomingDrive().equals(that.getUpcomingDrive())) {
                return false;
            }
        } else if (that.getUpcomingDrive() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines both hashes with 31 as multiplier and uses 0 for null; with no upcoming drive
        // the result is (31+h)*31, where h is the drive's hash.
        return (((1 * 31) + (getDrive() != null ? getDrive().hashCode() : 0)) * 31) + (getUpcomingDrive() != null ? getUpcomingDrive().hashCode() : 0);
    }

    public String toString() {
        return "RateDriveScreenArgs{drive=" + getDrive() + ", upcomingDrive=" + getUpcomingDrive() + "}";
    }
}
