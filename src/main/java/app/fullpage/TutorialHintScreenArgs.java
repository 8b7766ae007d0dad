/*
 * Holds the navigation argument "data", a TutorialPayload, in a map keyed by name, and converts it
 * to and from a Bundle. fromBundle requires the key to be present with a non-null value and throws
 * otherwise. toBundle writes the value as a Parcelable or a Serializable, chosen by which
 * interface TutorialPayload implements. equals and hashCode look only at the payload, so two
 * instances built from equal payloads compare equal.
 */
package app.fullpage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.domain.entity.TutorialPayload;

public class TutorialHintScreenArgs implements NavArgs {
    public final HashMap arguments;

    public TutorialHintScreenArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static TutorialHintScreenArgs fromBundle(@NonNull Bundle bundle) {
        TutorialHintScreenArgs __result = new TutorialHintScreenArgs();
        // The bundle needs this class's loader to rebuild a TutorialPayload stored in it.
        bundle.setClassLoader(TutorialHintScreenArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            // The check runs on the payload class, not on the value, so a class with neither
            // interface fails with UnsupportedOperationException even when the value is present.
            if (Parcelable.class.isAssignableFrom(TutorialPayload.class) || Serializable.class.isAssignableFrom(TutorialPayload.class)) {
                TutorialPayload data = (TutorialPayload) bundle.get("data");
                //noinspection ConstantConditions
                if (data == null) {
                    throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("data", data);
                    return __result;
                }
            } else {
                throw new UnsupportedOperationException(TutorialPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
    }

    @SuppressWarnings("EqualsReplaceableByObjectsCall")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && TutorialHintScreenArgs.class == object.getClass()) {
            TutorialHintScreenArgs that = (TutorialHintScreenArgs) object;
            if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            } else {
                // Reached only when both sides hold "data" or both lack it; two empty instances
                // compare equal because both getData calls return null.
                return this.getData() != null ? this.getData().equals(that.getData()) : that.getData() == null;
            }
        } else {
            return false;
        }
    }

    @NonNull
    public TutorialPayload getData() {
        // Returns null when no "data" was put, as after the no-argument constructor, despite the
        // NonNull mark.
        return (TutorialPayload) this.arguments.get("data");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a payload the hash is 31 plus the payload's hash; with none it is 31.
        result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
        return result;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("data")) {
            TutorialPayload data = (TutorialPayload) this.arguments.get("data");
            // A null value takes the Parcelable branch, where Parcelable.class.cast(null) yields
            // null and the key is stored with a null value.
            if (Parcelable.class.isAssignableFrom(TutorialPayload.class) || data == null) {
                __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(TutorialPayload.class)) {
                __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
            } else {
                throw new UnsupportedOperationException(TutorialPayload.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __result;
    }

    @Override
    public String toString() {
        return "FullPageHintScreenArgs{" + "data=" + this.getData() + "}";
    }
}
