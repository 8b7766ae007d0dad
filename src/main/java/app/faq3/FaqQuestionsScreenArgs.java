/*
 * Holds the one required argument of the FAQ questions screen, a FaqSubcategoryNto under
 * "faqSubcategory", and converts it to and from a Bundle. fromBundle checks that the key exists
 * and is non-null before storing the value. toBundle writes the value back as Parcelable or
 * Serializable. equals and hashCode depend on that value alone.
 */
package app.faq3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.FaqSubcategoryNto;

public class FaqQuestionsScreenArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static FaqQuestionsScreenArgs fromBundle(@NonNull Bundle bundle) {
        FaqQuestionsScreenArgs args = new FaqQuestionsScreenArgs();
        // Sets the bundle's class loader to the one that loaded this class, so the bundle can
        // rebuild FaqSubcategoryNto when it is stored as a Parcelable.
        bundle.setClassLoader(FaqQuestionsScreenArgs.class.getClassLoader());
        // The argument has no default, so a bundle without the key fails at once instead of
        // yielding a screen without a subcategory.
        if (!bundle.containsKey("faqSubcategory")) {
            throw new IllegalArgumentException("Required argument \"faqSubcategory\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(FaqSubcategoryNto.class) || Serializable.class.isAssignableFrom(FaqSubcategoryNto.class)) {

            // bundle.get returns the stored object whether it was written with putParcelable or
            // with putSerializable.
            FaqSubcategoryNto nto = (FaqSubcategoryNto) bundle.get("faqSubcategory");
            if (nto == null) {
                throw new IllegalArgumentException("Argument \"faqSubcategory\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("faqSubcategory", nto);
        } else {
            throw new UnsupportedOperationException(FaqSubcategoryNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return args;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && FaqQuestionsScreenArgs.class == o.getClass()) {
            FaqQuestionsScreenArgs that = (FaqQuestionsScreenArgs) o;
            // Compares key presence before the values, as the direction classes do. Instances made
            // by fromBundle always hold the key.
            if (this.arguments.containsKey("faqSubcategory") != that.arguments.containsKey("faqSubcategory")) {
                return false;
            }
            if (getFaqSubcategory() != null) {
                if (!getFaqSubcategory().equals(that.getFaqSubcategory())) {
                    return false;
                }
            } else if (that.getFaqSubcategory() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public FaqSubcategoryNto getFaqSubcategory() {
        return (FaqSubcategoryNto) arguments.get("faqSubcategory");
    }

    @Override
    public int hashCode() {
        // Only the subcategory counts: a hash of 5 gives 31 + 5 = 36, and a null value gives 31.
        return 31 + (getFaqSubcategory() != null ? getFaqSubcategory().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("faqSubcategory")) {
            FaqSubcategoryNto nto = (FaqSubcategoryNto) this.arguments.get("faqSubcategory");

            // The declared type chooses the writer: Parcelable, otherwise Serializable for a
            // non-null value, otherwise UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(FaqSubcategoryNto.class) && nto != null) {
               if (Serializable.class.isAssignableFrom(FaqSubcategoryNto.class)) {
                   bundle.putSerializable("faqSubcategory", (Serializable) Serializable.class.cast(nto));
               } else {
                   throw new UnsupportedOperationException(FaqSubcategoryNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }
            } else {
                bundle.putParcelable("faqSubcategory", (Parcelable) Parcelable.class.cast(nto));
            }
        }
        return bundle;
    }

    @Override
    public String toString() {
        return "FaqQuestionsScreenArgs{faqSubcategory=" + getFaqSubcategory() + "}";
    }
}
