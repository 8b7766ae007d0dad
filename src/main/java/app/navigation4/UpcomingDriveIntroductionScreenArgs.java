/*
 * Carries the one required Drive argument of a screen between a Bundle and typed access.
 * fromBundle validates the Bundle and fills argumentMap, getDrive reads the value back, and
 * toBundle writes it again under the same "drive" key. Equality and hashing depend only on that
 * drive.
 */
package app.navigation4;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.Drive;

public class UpcomingDriveIntroductionScreenArgs implements NavArgs {
    /**
     * Holds the argument under the key "drive"; fromBundle always fills it or throws.
     */
    public final HashMap argumentMap = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static UpcomingDriveIntroductionScreenArgs fromBundle(@NonNull Bundle bundle) {
        UpcomingDriveIntroductionScreenArgs __result = new UpcomingDriveIntroductionScreenArgs();
        // Sets the class loader before reading, so that a Drive stored as a Parcelable can be
        // rebuilt from the Bundle.
        bundle.setClassLoader(UpcomingDriveIntroductionScreenArgs.class.getClassLoader());
        // A missing key throws, because the argument has no default value.
        if (bundle.containsKey("drive")) {
            // Checks the Drive type before reading and throws UnsupportedOperationException if it
            // can be neither parcelled nor serialized.
            if (!Parcelable.class.isAssignableFrom(Drive.class) && !Serializable.class.isAssignableFrom(Drive.class)) {
                throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            Drive drive = (Drive)bundle.get("drive");
            // A key that is present but holds null is rejected just like a missing key, only with
            // a different message.
            if (drive == null) {
                throw new IllegalArgumentException("Argument \"drive\" is marked as non-null but was passed a null value.");
            }

            __result.argumentMap.put("drive", drive);
        } else {
            throw new IllegalArgumentException("Required argument \"drive\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    @NonNull
    public Drive getDrive() {
        // Returns null only for an instance not built by fromBundle, such as one made with the
        // implicit no-argument constructor.
        return (Drive)this.argumentMap.get("drive");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When the map has no entry, as with an instance made by the no-argument constructor, the
        // returned Bundle is empty.
        if (this.argumentMap.containsKey("drive")) {
            Drive drive = (Drive)this.argumentMap.get("drive");
            // The Drive type decides between putParcelable and putSerializable; a null value goes
            // through putParcelable.
            if (Parcelable.class.isAssignableFrom(Drive.class) || drive == null) {
                __result.putParcelable("drive", (Parcelable)Parcelable.class.cast(drive));
            } else {
                if (!Serializable.class.isAssignableFrom(Drive.class)) {
                    throw new UnsupportedOperationException(Drive.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("drive", (Serializable)Serializable.class.cast(drive));
            }
        }

        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && UpcomingDriveIntroductionScreenArgs.class == object.getClass()) {
            UpcomingDriveIntroductionScreenArgs that = (UpcomingDriveIntroductionScreenArgs)object;
            // Instances that differ in having the key are unequal, even if both values read as
            // null.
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

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A drive hash of 7 gives 31 + 7 = 38; with no drive the result is 31.
        return 31 + (this.getDrive() != null ? this.getDrive().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UpcomingDriveIntroductionScreenArgs{drive=" + this.getDrive() + "}";
    }
}
