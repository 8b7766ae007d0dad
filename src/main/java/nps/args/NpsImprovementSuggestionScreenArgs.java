/*
 * Carries the single required navigation argument "feedback", an NpsImprovementSuggestionNto,
 * between a Bundle and a typed accessor. fromBundle validates the bundle and stores the value in a
 * map, getFeedback reads it back, and toBundle writes it out as Parcelable or Serializable,
 * whichever the type implements. equals, hashCode and toString are all derived from that one
 * entry.
 */
package nps.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.NpsImprovementSuggestionNto;

public class NpsImprovementSuggestionScreenArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "feedback" is the only key this class reads or writes.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static NpsImprovementSuggestionScreenArgs fromBundle(@NonNull Bundle bundle) {
        NpsImprovementSuggestionScreenArgs __result = new NpsImprovementSuggestionScreenArgs();
        // Sets the class loader before reading, so a Parcelable value can be unmarshalled into
        // this app's NpsImprovementSuggestionNto class.
        bundle.setClassLoader(NpsImprovementSuggestionScreenArgs.class.getClassLoader());
        if (bundle.containsKey("feedback")) {
            // Checked against the class, not the value, so this branch is fixed for the type; only
            // the missing-key and null-value cases vary at run time.
            if (Parcelable.class.isAssignableFrom(NpsImprovementSuggestionNto.class)
                    || Serializable.class.isAssignableFrom(NpsImprovementSuggestionNto.class)) {
                @SuppressWarnings("unchecked")
                NpsImprovementSuggestionNto feedback = (NpsImprovementSuggestionNto) bundle.get("feedback");
                // A key that is present but holds null is refused just like a missing key, though
                // with a different message.
                if (feedback == null) {
                    throw new IllegalArgumentException("Argument \"feedback\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("feedback", feedback);
            } else {
                throw new UnsupportedOperationException(NpsImprovementSuggestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"feedback\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NpsImprovementSuggestionNto getFeedback() {
        // Returns null when the map holds no feedback entry, for example on an instance made with
        // the default constructor.
        return (NpsImprovementSuggestionNto) arguments.get("feedback");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("feedback")) {
            NpsImprovementSuggestionNto feedback = (NpsImprovementSuggestionNto) arguments.get("feedback");
            // A null value takes the Parcelable branch whatever the type, since
            // Parcelable.class.cast(null) yields null and the bundle stores a null entry.
            if (Parcelable.class.isAssignableFrom(NpsImprovementSuggestionNto.class) || feedback == null) {
                __result.putParcelable("feedback", Parcelable.class.cast(feedback));
            } else if (Serializable.class.isAssignableFrom(NpsImprovementSuggestionNto.class)) {
                __result.putSerializable("feedback", Serializable.class.cast(feedback));
            } else {
                throw new UnsupportedOperationException(NpsImprovementSuggestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || NpsImprovementSuggestionScreenArgs.class != object.getClass()) {
            return false;
        }

        NpsImprovementSuggestionScreenArgs that = (NpsImprovementSuggestionScreenArgs) object;
        // Key presence is compared first, so an absent entry and an entry explicitly holding null
        // count as different even though both read back as null.
        if (arguments.containsKey("feedback") != that.arguments.containsKey("feedback")) {
            return false;
        }
        if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example: with no feedback the result is 31 * 1 + 0 = 31; otherwise it is 31 plus
        // the feedback's own hashCode.
        result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NpsImprovementSuggestionScreenArgs{"
                + "feedback=" + getFeedback()
                + "}";
    }
}
