/*
 * Carries the one required navigation argument, phone_number, between a Bundle and a typed object.
 * fromBundle validates and copies it into the arguments map, getPhoneNumber reads it back, and
 * toBundle writes it out again under the same key. equals and hashCode depend only on that value,
 * so two instances read from equal bundles compare equal.
 */
package app.injection2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerificationCodeScreenArgs implements NavArgs {
    /**
     * Maps argument keys to values; the only key used is "phone_number", stored as a String.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static VerificationCodeScreenArgs fromBundle(@NonNull Bundle bundle) {
        VerificationCodeScreenArgs __result = new VerificationCodeScreenArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(VerificationCodeScreenArgs.class.getClassLoader());
        if (bundle.containsKey("phone_number")) {
            String phoneNumber;
            phoneNumber = bundle.getString("phone_number");
            // A present key with a null value is rejected the same way as a missing one, so the
            // map never holds a null phone number.
            if (phoneNumber == null) {
                throw new IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("phone_number", phoneNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class comparison, so a subclass instance is never equal to this one.
        if (object == null || VerificationCodeScreenArgs.class != object.getClass()) {
            return false;
        }
        VerificationCodeScreenArgs that = (VerificationCodeScreenArgs) object;
        // Two instances differ if only one of them has the key, even before the values are
        // compared.
        if (arguments.containsKey("phone_number") != that.arguments.containsKey("phone_number")) {
            return false;
        }
        return getPhoneNumber() != null ? getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, a null number gives 31, and any other number gives 31 plus its String
        // hash.
        result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneNumber() {
        return (String) arguments.get("phone_number");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        // The key is copied only if present, so an instance without it yields an empty bundle.
        if (arguments.containsKey("phone_number")) {
            String phoneNumber = (String) arguments.get("phone_number");
            __outBundle.putString("phone_number", phoneNumber);
        }
        return __outBundle;
    }

    @Override
    public String toString() {
        return "VerificationCodeScreenArgs{"
                + "phoneNumber=" + getPhoneNumber()
                + "}";
    }
}
