/*
 * Wraps the single required "drive" argument of a navigation destination, storing it in a map
 * under the key "drive" and converting it to and from an Android Bundle. fromBundle reads and
 * validates the argument, getDrive reads it back, and toBundle writes it out again. toBundle picks
 * Parcelable or Serializable storage by checking the Drive class at runtime.
 */
package app.drive.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.Drive;

public class CancelDriveBottomSheetArgs implements NavArgs {
    /**
     * Holds the arguments by name, and only fromBundle puts "drive" here. An instance built with
     * the public constructor has no entry, so getDrive returns null for it.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static CancelDriveBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
        CancelDriveBottomSheetArgs cancelDriveBottomSheetArgs = new CancelDriveBottomSheetArgs();
        // Set before reading so the bundle can recreate Drive objects with this class's loader
        // when it unpacks stored values.
        bundle.setClassLoader(CancelDriveBottomSheetArgs.class.getClassLoader());
        // Rejects three cases, each with its own exception: a bundle without the key, a null
        // drive, and a Drive type that is neither Parcelable nor Serializable.
        if (!bundle.containsKey("drive")) {
            throw new IllegalArgumentException("Required argument \"drive\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Drive.class) || Serializable.class.isAssignableFrom(Drive.class)) {
            Drive drive = (Drive) bundle.get("drive");
            if (drive != null) {
                cancelDriveBottomSheetArgs.values.put("drive", drive);
                return cancelDriveBottomSheetArgs;
            }
            throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @NonNull
    public Drive getDrive() {
        return (Drive) this.values.get("drive");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("drive")) {
            Drive drive = (Drive) this.values.get("drive");
            // A null drive also takes the Parcelable branch, so a stored null is written as a null
            // Parcelable rather than skipped.
            if (!Parcelable.class.isAssignableFrom(Drive.class) && drive != null) {
                if (Serializable.class.isAssignableFrom(Drive.class)) {
                    bundle.putSerializable("drive", (Serializable) Serializable.class.cast(drive));
                } else {
                    throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("drive", (Parcelable) Parcelable.class.cast(drive));
            }
        }
        return bundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match, so a subclass never compares equal.
        if (object == null || CancelDriveBottomSheetArgs.class != object.getClass()) {
            return false;
        }
        CancelDriveBottomSheetArgs cancelDriveBottomSheetArgs = (CancelDriveBottomSheetArgs) object;
        if (this.values.containsKey("drive") != cancelDriveBottomSheetArgs.values.containsKey("drive")) {
            return false;
        }
        return getDrive() != null ? getDrive().equals(cancelDriveBottomSheetArgs.getDrive()) : cancelDriveBottomSheetArgs.getDrive() == null;
    }

    @Override
    public int hashCode() {
        // A missing or null drive hashes to 31.
        return 31 + (getDrive() != null ? getDrive().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CancelDriveBottomSheetDialogFragmentArgs{drive=" + getDrive() + "}";
    }
}
