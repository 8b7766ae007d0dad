/*
 * Carries the one required argument of the FAQ subcategory screen, a FaqCategoryNto under the key
 * "faqCategory", to and from a Bundle. fromBundle throws when the key is absent, when its value is
 * null, or when the type is neither Parcelable nor Serializable. toBundle writes the stored value
 * back with putParcelable or putSerializable, according to the type. equals, hashCode and toString
 * all read the value through getFaqCategory.
 */
package ui.faq;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.FaqCategoryNto;

public class FaqSubcategoryScreenArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    /**
     * An instance built here holds no argument: getFaqCategory gives null and toBundle returns an
     * empty Bundle.
     */
    public FaqSubcategoryScreenArgs() {
    }

    @NonNull
    public static FaqSubcategoryScreenArgs fromBundle(@NonNull Bundle bundle) {
        FaqSubcategoryScreenArgs __result = new FaqSubcategoryScreenArgs();
        // The class loader is set before reading, so the bundle can unmarshal a FaqCategoryNto
        // stored in it.
        bundle.setClassLoader(FaqSubcategoryScreenArgs.class.getClassLoader());
        if (bundle.containsKey("faqCategory")) {
            // The type check runs before the value is read, so an unsupported type fails even when
            // the key is present.
            if (!Parcelable.class.isAssignableFrom(FaqCategoryNto.class) && 
                    !Serializable.class.isAssignableFrom(FaqCategoryNto.class)) {
                throw new UnsupportedOperationException(FaqCategoryNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            FaqCategoryNto faqCategory = (FaqCategoryNto) bundle.get("faqCategory");
            if (faqCategory == null) {
                throw new IllegalArgumentException("Argument \"faqCategory\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("faqCategory", faqCategory);
        } else {
            throw new IllegalArgumentException("Required argument \"faqCategory\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public FaqCategoryNto getFaqCategory() {
        return (FaqCategoryNto) arguments.get("faqCategory");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("faqCategory")) {
            FaqCategoryNto faqCategory = (FaqCategoryNto) arguments.get("faqCategory");
            // A null value takes the Parcelable branch, because casting null succeeds for any
            // type.
            if (Parcelable.class.isAssignableFrom(FaqCategoryNto.class) || faqCategory == null) {
                __result.putParcelable("faqCategory", (Parcelable) Parcelable.class.cast(faqCategory));
            } else if (Serializable.class.isAssignableFrom(FaqCategoryNto.class)) {
                __result.putSerializable("faqCategory", (Serializable) Serializable.class.cast(faqCategory));
            } else {
                throw new UnsupportedOperationException(FaqCategoryNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || FaqSubcategoryScreenArgs.class != object.getClass()) {
            return false;
        }
        FaqSubcategoryScreenArgs that = (FaqSubcategoryScreenArgs) object;
        // Key presence is compared first, so an empty instance never equals one holding a
        // category.
        if (arguments.containsKey("faqCategory") != that.arguments.containsKey("faqCategory")) {
            return false;
        }
        if (getFaqCategory() != null ? !getFaqCategory().equals(that.getFaqCategory()) : that.getFaqCategory() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a category hash h the result is 31+h; without a category it is 31.
        result = 31 * result + (getFaqCategory() != null ? getFaqCategory().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FaqSubcategoryScreenArgs{"
            + "faqCategory=" + getFaqCategory()
            + "}";
    }
}
