/*
 * Builds navigation actions for the FAQ screen. globalActionOpenTicketsList hands off to
 * TicketsNavDirections, while actionOpenSubcategory wraps a FaqCategoryNto in an
 * OpenSubcategoryAction. That action stores the category in a map under the key faqCategory and
 * exposes the action_open_subcategory id. It turns the map into a Bundle when the navigation
 * library asks for arguments. equals and hashCode compare the stored category and the action id,
 * so two actions for equal categories count as equal.
 */
package app.faq2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.FaqCategoryNto;
import taxi.tap30.driver.navigation.R;

import app.ride.navactions.TicketsNavDirections;

public class FaqDirections {

    @NonNull
    public static NavDirections globalActionOpenTicketsList() {
        return TicketsNavDirections.globalActionOpenTicketsList();
    }

    @NonNull
    public static OpenSubcategoryAction actionOpenSubcategory(@NonNull FaqCategoryNto faqCategory) {
        return new OpenSubcategoryAction(faqCategory);
    }

    public static class OpenSubcategoryAction implements NavDirections {
        /**
         * Holds the arguments by name. Both the constructor and setFaqCategory write faqCategory,
         * and each refuses null before writing.
         */
        public final HashMap arguments = new HashMap();

        public OpenSubcategoryAction(@NonNull FaqCategoryNto faqCategory) {
            // Null is refused at runtime as well, since the @NonNull annotation alone does not
            // stop Java callers from passing it.
            if (faqCategory == null) {
                throw new IllegalArgumentException("Argument \"faqCategory\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqCategory", faqCategory);
        }

        @NonNull
        public OpenSubcategoryAction setFaqCategory(@NonNull FaqCategoryNto faqCategory) {
            if (faqCategory == null) {
                throw new IllegalArgumentException("Argument \"faqCategory\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqCategory", faqCategory);
            // Returns this so setter calls can be chained.
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("faqCategory")) {
                FaqCategoryNto faqCategoryNto = (FaqCategoryNto) this.arguments.get("faqCategory");
                // The branch is picked by the declared type, not by the value. If FaqCategoryNto
                // implements Parcelable it is stored with putParcelable. A null value also takes
                // this branch, since casting null succeeds either way.
                if (Parcelable.class.isAssignableFrom(FaqCategoryNto.class) || faqCategoryNto == null) {
                    __result.putParcelable("faqCategory", (Parcelable) Parcelable.class.cast(faqCategoryNto));
                } else if (Serializable.class.isAssignableFrom(FaqCategoryNto.class)) {
                    __result.putSerializable("faqCategory", (Serializable) Serializable.class.cast(faqCategoryNto));
                } else {
                    // Reached only when the type is neither Parcelable nor Serializable and the
                    // value is non-null.
                    throw new UnsupportedOperationException(FaqCategoryNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public int getActionId() {
            return R.id.action_open_subcategory;
        }

        @NonNull
        public FaqCategoryNto getFaqCategory() {
            return (FaqCategoryNto) this.arguments.get("faqCategory");
        }

        public boolean equals(Object object) {
            boolean z = false;
            if (this == object) {
                return true;
            }
            if (object == null || OpenSubcategoryAction.class != object.getClass()) {
                return false;
            }
            OpenSubcategoryAction that = (OpenSubcategoryAction) object;
            // Equality needs both sides to agree, in order, on whether the key is present, on the
            // category value (two nulls match) and on the action id.
            if (this.arguments.containsKey("faqCategory") != that.arguments.containsKey("faqCategory")) {
                return false;
            }
            if (getFaqCategory() != null) {
                if (!getFaqCategory().equals(that.getFaqCategory())) {
                    return false;
                }
            } else if (that.getFaqCategory() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                z = true;
            }
            return z;
        }

        public int hashCode() {
            int result;
            int result2 = 0;
            if (getFaqCategory() != null) {
                result = getFaqCategory().hashCode();
            } else {
                result = 0;
            }
            // With r for the category hash and a for the action id, this gives (r + 31) * 31 + a.
            // For example, r = 0 and a = 5 give 31 * 31 + 5 = 966. result2 stays 0 and adds
            // nothing.
            int result3 = ((result + 31) * 31) + getActionId();
            return result2 + result3;
        }

        public String toString() {
            return "ActionOpenSubcategory(actionId=" + getActionId() + "){faqCategory=" + getFaqCategory() + "}";
        }
    }
}
