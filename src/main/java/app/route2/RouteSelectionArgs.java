/*
 * Carries one required navigation argument, the current Drive, between a Bundle and a typed
 * object. fromBundle reads and checks the value, and toBundle writes it back as a parcelable or a
 * serializable, depending on what Drive implements. Equality and hashing depend only on that one
 * drive.
 */
package app.route2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.Drive;

public class RouteSelectionArgs implements NavArgs {
    /**
     * Holds at most the currentDrive entry; an instance made with the plain constructor starts
     * empty, and getCurrentDrive then returns null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static RouteSelectionArgs fromBundle(@NonNull Bundle bundle) {
        RouteSelectionArgs __result = new RouteSelectionArgs();
        // Set before any read so a stored Drive can be rebuilt with the class loader that loaded
        // this class.
        bundle.setClassLoader(RouteSelectionArgs.class.getClassLoader());
        if (bundle.containsKey("currentDrive")) {
            Drive currentDrive;
            // The test is on the class, not the value: a Drive type that is neither Parcelable nor
            // Serializable fails here whatever the bundle holds.
            if (Parcelable.class.isAssignableFrom(Drive.class) || Serializable.class.isAssignableFrom(Drive.class)) {
                currentDrive = (Drive) bundle.get("currentDrive");
            } else {
                throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key present with a null value is rejected just like a missing key, so a successful
            // result always holds a non-null drive.
            if (currentDrive == null) {
                throw new IllegalArgumentException("Argument \"currentDrive\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("currentDrive", currentDrive);
        } else {
            throw new IllegalArgumentException("Required argument \"currentDrive\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || RouteSelectionArgs.class != object.getClass()) {
            return false;
        }
        RouteSelectionArgs that = (RouteSelectionArgs) object;
        // Presence is compared first, so an empty instance never equals one holding a drive; two
        // empty instances are equal, since both drives are null.
        if (arguments.containsKey("currentDrive") != that.arguments.containsKey("currentDrive")) {
            return false;
        }
        if (getCurrentDrive() != null ? !getCurrentDrive().equals(that.getCurrentDrive()) : that.getCurrentDrive() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Drive getCurrentDrive() {
        return (Drive) arguments.get("currentDrive");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and folds in the drive's hash, so an empty instance hashes to 31 * 1 + 0 =
        // 31.
        result = 31 * result + (getCurrentDrive() != null ? getCurrentDrive().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("currentDrive")) {
            Drive currentDrive = (Drive) arguments.get("currentDrive");
            // A null drive also takes this branch, since Class.cast(null) returns null and Bundle
            // accepts a null parcelable.
            if (Parcelable.class.isAssignableFrom(Drive.class) || currentDrive == null) {
                __result.putParcelable("currentDrive", (Parcelable) Parcelable.class.cast(currentDrive));
            } else if (Serializable.class.isAssignableFrom(Drive.class)) {
                __result.putSerializable("currentDrive", (Serializable) Serializable.class.cast(currentDrive));
            } else {
                throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public String toString() {
        return "RouteSelectionBottomSheetDialogFragmentArgs{"
                + "currentDrive=" + getCurrentDrive()
                + "}";
    }
}
