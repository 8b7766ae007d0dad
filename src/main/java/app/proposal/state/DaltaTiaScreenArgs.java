/*
 * Moves one required navigation argument, a DaltaTia object, through a Bundle. fromBundle reads
 * and checks it, and toBundle writes it back as Parcelable or Serializable, depending on which
 * interface DaltaTia implements. The value sits in the arguments map, which the getter, equals,
 * hashCode and toString all read.
 */
package app.proposal.state;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.core.entity.DaltaTia;

/**
 * Holds the required navigation argument "daltaTia".
 */
public class DaltaTiaScreenArgs implements NavArgs {
    /**
     * Stays empty unless fromBundle fills it, so for a constructor-built instance getDaltaTia
     * returns null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static DaltaTiaScreenArgs fromBundle(@NonNull Bundle bundle) {
        DaltaTiaScreenArgs __result = new DaltaTiaScreenArgs();
        // Set first so that bundle.get can rebuild the DaltaTia with this class's loader.
        bundle.setClassLoader(DaltaTiaScreenArgs.class.getClassLoader());
        if (bundle.containsKey("daltaTia")) {
            DaltaTia daltaTia;
            // This checks the DaltaTia class, not the value. If the class is neither
            // Parcelable nor Serializable, every read throws, even with a value present.
            if (Parcelable.class.isAssignableFrom(DaltaTia.class)
                    || Serializable.class.isAssignableFrom(DaltaTia.class)) {
                daltaTia = (DaltaTia) bundle.get("daltaTia");
            } else {
                throw new UnsupportedOperationException(DaltaTia.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Reached when the key exists but holds null. Missing and null values both throw, so
            // fromBundle never returns an instance without a DaltaTia.
            if (daltaTia == null) {
                throw new IllegalArgumentException("Argument \"daltaTia\" " +
                        "is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("daltaTia", daltaTia);
        } else {
            throw new IllegalArgumentException("Required argument \"daltaTia\" " +
                    "is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || DaltaTiaScreenArgs.class != object.getClass()) {
            return false;
        }
        DaltaTiaScreenArgs that = (DaltaTiaScreenArgs) object;
        // Presence is compared before values, so an instance with no entry never equals one that
        // has the key.
        if (arguments.containsKey("daltaTia") != that.arguments.containsKey("daltaTia")) {
            return false;
        }
        if (getDaltaTia() != null ? !getDaltaTia().equals(that.getDaltaTia())
                : that.getDaltaTia() != null) {
            return false;
        }
        return true;
    }
    @NonNull
    public DaltaTia getDaltaTia() {
        return (DaltaTia) arguments.get("daltaTia");
    }
    @Override
    public int hashCode() {
        int result = 1;
        // The result is 31 plus the object's hash, or 31 when nothing is stored.
        result = 31 * result + (getDaltaTia() != null ? getDaltaTia().hashCode() : 0);
        return result;
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Without an entry the Bundle stays empty, and fromBundle then rejects it as missing.
        if (arguments.containsKey("daltaTia")) {
            DaltaTia daltaTia = (DaltaTia) arguments.get("daltaTia");
            // Parcelable wins when DaltaTia implements both interfaces. A null value also takes
            // this branch, because casting null succeeds and putParcelable stores null.
            if (Parcelable.class.isAssignableFrom(DaltaTia.class) || daltaTia == null) {
                __result.putParcelable("daltaTia", (Parcelable) Parcelable.class.cast(daltaTia));
            } else if (Serializable.class.isAssignableFrom(DaltaTia.class)) {
                __result.putSerializable("daltaTia",
                    (Serializable) Serializable.class.cast(daltaTia));
            } else {
                // The same class check as in fromBundle, so reading and writing fail together for
                // a type that supports neither interface.
                throw new UnsupportedOperationException(DaltaTia.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public String toString() {
        return "DaltaTiaScreenArgs{" +
                "daltaTia=" + getDaltaTia() +
                "}";
    }
}
