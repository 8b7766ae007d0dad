/*
 * Navigation arguments for a date picker screen, carrying a long date and a non-null String
 * fieldId. fromBundle reads and validates both from a Bundle into an untyped map, the getters cast
 * them back out, and toBundle writes whatever keys the map holds, so a fromBundle result
 * round-trips through toBundle. equals, hashCode and toString all read through the getters.
 */
package ticket.submit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FaqDatePickerScreenArgs implements NavArgs {
    /**
     * Keys are the argument names; the date is stored boxed as a Long and fieldId as a String.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static FaqDatePickerScreenArgs fromBundle(@NonNull Bundle bundle) {
        FaqDatePickerScreenArgs __result = new FaqDatePickerScreenArgs();
        // Sets the loader the bundle uses when it unpacks stored objects.
        bundle.setClassLoader(FaqDatePickerScreenArgs.class.getClassLoader());
        // Both arguments are required: a missing key throws IllegalArgumentException, and so does
        // a fieldId key holding null.
        if (bundle.containsKey("date")) {
            __result.arguments.put("date", bundle.getLong("date"));
        } else {
            throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fieldId")) {
            String fieldId;
            fieldId = bundle.getString("fieldId");
            if (fieldId != null) {
                __result.arguments.put("fieldId", fieldId);
            } else {
                throw new IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"fieldId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getDate() {
        // Unboxes the stored Long, so calling this on an instance whose map lacks the date throws
        // NullPointerException.
        return (long) arguments.get("date");
    }

    @NonNull
    public String getFieldId() {
        return (String) arguments.get("fieldId");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written, so an instance with an empty map yields an
        // empty bundle.
        if (arguments.containsKey("date")) {
            __result.putLong("date", (long) arguments.get("date"));
        }
        if (arguments.containsKey("fieldId")) {
            __result.putString("fieldId", (String) arguments.get("fieldId"));
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || FaqDatePickerScreenArgs.class != object.getClass()) {
            return false;
        }
        FaqDatePickerScreenArgs that = (FaqDatePickerScreenArgs) object;
        if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
            return false;
        }
        if (getDate() != that.getDate()) {
            return false;
        }
        if (arguments.containsKey("fieldId") != that.arguments.containsKey("fieldId")) {
            return false;
        }
        if (getFieldId() != null ? !getFieldId().equals(that.getFieldId()) : that.getFieldId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The 64-bit date is folded to 32 bits by XORing its halves; for date 0x100000002 the high
        // half 1 XOR the low half 2 gives 3, so result becomes 31 + 3 = 34 before fieldId is mixed
        // in.
        result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
        result = 31 * result + (getFieldId() != null ? getFieldId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FaqDatePickerScreenArgs{"
                + "date=" + getDate()
                + ", fieldId=" + getFieldId()
                + "}";
    }
}
