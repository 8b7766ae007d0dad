/*
 * Holds the one required screen argument, faqSource, in a name-keyed map and converts it to and
 * from a Bundle. fromBundle reads and checks an incoming Bundle, and toBundle writes the map back
 * out. The Builder makes new instances from a source or from an existing instance. equals,
 * hashCode and toString all go through getFaqSource, so they depend only on the stored source.
 */
package app.faq2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.FaqSourceAdditionalData;

public class FaqScreenArgs implements NavArgs {
    /**
     * Name-keyed argument store. fromBundle and a Builder started from a source always fill
     * faqSource, but the no-argument constructor leaves the map empty.
     */
    public final HashMap arguments;

    public FaqScreenArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so later changes to argumentsMap, such as further
     * Builder setter calls, do not reach this instance.
     */
    public FaqScreenArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static FaqScreenArgs fromBundle(@NonNull Bundle bundle) {
        FaqScreenArgs __result = new FaqScreenArgs();
        // The class loader is set before reading so that a Parcelable value of an app class can be
        // unpacked from the Bundle.
        bundle.setClassLoader(FaqScreenArgs.class.getClassLoader());
        // Checks run in order: a missing key, then a type that is neither Parcelable nor
        // Serializable, then a null value. Each one throws instead of returning a partial
        // instance.
        if (!bundle.containsKey("faqSource")) {
            throw new IllegalArgumentException("Required argument \"faqSource\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(FaqSourceAdditionalData.class) && !Serializable.class.isAssignableFrom(FaqSourceAdditionalData.class)) {
            throw new UnsupportedOperationException(FaqSourceAdditionalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // The bundle value is cast straight to FaqSourceAdditionalData, so a value of another
            // type throws ClassCastException here.
            FaqSourceAdditionalData faqSource = (FaqSourceAdditionalData) bundle.get("faqSource");
            if (faqSource == null) {
                throw new IllegalArgumentException("Argument \"faqSource\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("faqSource", faqSource);
            return __result;
        }
    }

    @NonNull
    public FaqSourceAdditionalData getFaqSource() {
        return (FaqSourceAdditionalData) this.arguments.get("faqSource");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("faqSource")) {
            FaqSourceAdditionalData faqSource = (FaqSourceAdditionalData) this.arguments.get("faqSource");
            // The branch follows the declared type of FaqSourceAdditionalData. A null value takes
            // the first branch and is written as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(FaqSourceAdditionalData.class) || faqSource == null) {
                __result.putParcelable("faqSource", (Parcelable) Parcelable.class.cast(faqSource));
            } else if (Serializable.class.isAssignableFrom(FaqSourceAdditionalData.class)) {
                __result.putSerializable("faqSource", (Serializable) Serializable.class.cast(faqSource));
            } else {
                throw new UnsupportedOperationException(FaqSourceAdditionalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public boolean equals(Object object) {
        boolean z = false;
        if (this == object) {
            return true;
        }
        if (object == null || FaqScreenArgs.class != object.getClass()) {
            return false;
        }
        FaqScreenArgs that = (FaqScreenArgs) object;
        // Both sides must agree on whether the key is present. After that, two null sources count
        // as equal.
        if (this.arguments.containsKey("faqSource") != that.arguments.containsKey("faqSource")) {
            return false;
        }
        if (getFaqSource() != null) {
            return getFaqSource().equals(that.getFaqSource());
        }
        if (that.getFaqSource() == null) {
            z = true;
        }
        return z;
    }

    public int hashCode() {
        // Example: with no source stored, the hash is 31 + 0 = 31.
        return 31 + (getFaqSource() != null ? getFaqSource().hashCode() : 0);
    }

    public String toString() {
        return "FaqScreenArgs{faqSource=" + getFaqSource() + "}";
    }

    /**
     * Builder for FaqScreenArgs. build copies the map, so one builder can produce several
     * independent instances.
     */
    public static class Builder {
        public final HashMap arguments;

        public Builder(@NonNull FaqSourceAdditionalData faqSource) {
            this.arguments = new HashMap();
            if (faqSource == null) {
                throw new IllegalArgumentException("Argument \"faqSource\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqSource", faqSource);
        }

        /**
         * Copies the original's entries, so editing the builder leaves the original unchanged.
         */
        public Builder(@NonNull FaqScreenArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public FaqScreenArgs build() {
            return new FaqScreenArgs(this.arguments);
        }

        @NonNull
        public Builder setFaqSource(@NonNull FaqSourceAdditionalData faqSource) {
            if (faqSource == null) {
                throw new IllegalArgumentException("Argument \"faqSource\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqSource", faqSource);
            return this;
        }

        @NonNull
        public FaqSourceAdditionalData getFaqSource() {
            return (FaqSourceAdditionalData) this.arguments.get("faqSource");
        }
    }
}
