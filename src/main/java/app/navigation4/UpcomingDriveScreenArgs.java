/*
 * Carries two required Drive arguments, "drive" and "upcomingDrive", between a Bundle and typed
 * getters. fromBundle validates both keys into argumentMap and throws on the first one that is
 * missing or null. toBundle writes each entry back under its own key, choosing Parcelable or
 * Serializable by the Drive type. equals, hashCode and toString cover both drives.
 */
package app.navigation4;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.Drive;

public class UpcomingDriveScreenArgs implements NavArgs {
    /**
     * Keys are "drive" and "upcomingDrive"; fromBundle fills both or throws before returning.
     */
    public final HashMap argumentMap = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static UpcomingDriveScreenArgs fromBundle(@NonNull Bundle bundle) {
        UpcomingDriveScreenArgs __result = new UpcomingDriveScreenArgs();
        // Needed before reading, so that Drive values stored as Parcelables can be rebuilt with
        // the right class loader.
        bundle.setClassLoader(UpcomingDriveScreenArgs.class.getClassLoader());
        // "drive" is checked first, so a Bundle lacking both keys reports "drive" as the missing
        // argument.
        if (bundle.containsKey("drive")) {
            if (!Parcelable.class.isAssignableFrom(Drive.class) && !Serializable.class.isAssignableFrom(Drive.class)) {
                throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // bundle.get returns Object; the cast assumes the stored value is a Drive.
            Drive drive = (Drive)bundle.get("drive");
            // A key present with a null value throws just like a missing key, so a successful
            // result never holds a null drive.
            if (drive == null) {
                throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
            }

            __result.argumentMap.put("drive", drive);
        } else {
            throw new IllegalArgumentException("Required argument \"drive\" is missing and does not have an android:defaultValue");
        }

        // Validated the same way as "drive", under its own key and with its own error messages.
        if (bundle.containsKey("upcomingDrive")) {
            if (!Parcelable.class.isAssignableFrom(Drive.class) && !Serializable.class.isAssignableFrom(Drive.class)) {
                throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            Drive upcomingDrive = (Drive)bundle.get("upcomingDrive");
            if (upcomingDrive == null) {
                throw new IllegalArgumentException("Argument \"upcomingDrive\" is marked as non-null but was passed a null value.");
            }

            __result.argumentMap.put("upcomingDrive", upcomingDrive);
        } else {
            throw new IllegalArgumentException("Required argument \"upcomingDrive\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    @NonNull
    public Drive getDrive() {
        return (Drive)this.argumentMap.get("drive");
    }

    @NonNull
    public Drive getUpcomingDrive() {
        // Returns null only for an instance that was not filled by fromBundle.
        return (Drive)this.argumentMap.get("upcomingDrive");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Each key is written only if present, so an instance with an empty map gives an empty
        // Bundle.
        if (this.argumentMap.containsKey("drive")) {
            Drive drive = (Drive)this.argumentMap.get("drive");
            // The branch is chosen by the Drive type, so both keys always use the same put method.
            if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
                __result.putParcelable("drive", (Parcelable)Parcelable.class.cast(drive));
            } else {
                if (!Serializable.class.isAssignableFrom(Drive.class)) {
                    throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("drive", (Serializable)Serializable.class.cast(drive));
            }
        }

        if (this.argumentMap.containsKey("upcomingDrive")) {
            Drive upcomingDrive = (Drive)this.argumentMap.get("upcomingDrive");
            // The same type-based choice as for "drive"; a null value falls through to
            // putParcelable.
            if (Parcelable.class.isAssignableFrom(Drive.class) || upcomingDrive == null) {
                __result.putParcelable("upcomingDrive", (Parcelable)Parcelable.class.cast(upcomingDrive));
            } else {
                if (!Serializable.class.isAssignableFrom(Drive.class)) {
                    throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("upcomingDrive", (Serializable)Serializable.class.cast(upcomingDrive));
            }
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && UpcomingDriveScreenArgs.class == object.getClass()) {
            UpcomingDriveScreenArgs that = (UpcomingDriveScreenArgs)object;
            // The drives are compared first; any difference in key presence or value returns false
            // before upcomingDrive is looked at.
            if (this.argumentMap.containsKey("drive") != that.argumentMap.containsKey("drive")) {
                return false;
            } else {
                if (this.getDrive() != null) {
                    if (!this.getDrive().equals(that.getDrive())) {
                        return false;
                    }
                } else if (that.getDrive() != null) {
                    return false;
                }

                // Then the same presence and value test is applied to upcomingDrive; only when
                // both pass are the instances equal.
                if (this.argumentMap.containsKey("upcomingDrive") != that.argumentMap.containsKey("upcomingDrive")) {
                    return false;
                } else {
                    if (this.getUpcomingDrive() != null) {
                        if (!this.getUpcomingDrive().equals(that.getUpcomingDrive())) {
                            return false;
                        }
                    } else if (that.getUpcomingDrive() != null) {
                        return false;
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds both hashes; for drive hash 2 and upcomingDrive hash 3 this gives 31 * (31 + 2) +
        // 3 = 1026, and a null counts as 0.
        return 31 * (31 + (this.getDrive() != null ? this.getDrive().hashCode() : 0)) + (this.getUpcomingDrive() != null ? this.getUpcomingDrive().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Gives text such as UpcomingDriveScreenArgs{drive=..., upcomingDrive=...}, using each
        // Drive's toString.
        return "UpcomingDriveScreenArgs{drive=" + this.getDrive() + ", upcomingDrive=" + this.getUpcomingDrive() + "}";
    }
}
