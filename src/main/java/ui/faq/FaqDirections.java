/*
 * Builds navigation directions for the FAQ flow. One action opens the question list for a single
 * subcategory; the other, a global action to the tickets list, is taken from TicketsNavDirections.
 * OpenQuestionsAction keeps its one required argument in a map under "faqSubcategory" and rejects
 * null both on construction and through the setter. It writes the argument into a Bundle on
 * demand, choosing Parcelable or Serializable by what FaqSubcategoryNto implements. Equality and
 * hashing cover the argument and the action id.
 */
package ui.faq;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import app.ride.navactions.TicketsNavDirections;
import taxi.tap30.driver.navigation.FaqSubcategoryNto;
import taxi.tap30.driver.navigation.R;

public class FaqDirections {
    public FaqDirections() {
    }

    @NonNull
    public static OpenQuestionsAction actionOpenQuestions(@NonNull FaqSubcategoryNto faqSubcategory) {
        return new OpenQuestionsAction(faqSubcategory);
    }

    @NonNull
    public static NavDirections globalActionOpenTicketsList() {
        return TicketsNavDirections.globalActionOpenTicketsList();
    }

    public static class OpenQuestionsAction implements NavDirections {
        /**
         * Raw map keyed by argument name; the only key written is "faqSubcategory", and both
         * writers refuse a null value for it.
         */
        public final HashMap arguments = new HashMap();

        public OpenQuestionsAction(@NonNull FaqSubcategoryNto faqSubcategory) {
            if (faqSubcategory == null) {
                throw new IllegalArgumentException("Argument \"faqSubcategory\" is marked "
                        + "as non-null but was passed a null value.");
            }
            this.arguments.put("faqSubcategory", faqSubcategory);
        }

        @NonNull
        public OpenQuestionsAction setFaqSubcategory(@NonNull FaqSubcategoryNto faqSubcategory) {
            if (faqSubcategory == null) {
                throw new IllegalArgumentException("Argument \"faqSubcategory\" is marked "
                        + "as non-null but was passed a null value.");
            }
            this.arguments.put("faqSubcategory", faqSubcategory);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("faqSubcategory")) {
                FaqSubcategoryNto faqSubcategory = (FaqSubcategoryNto) arguments.get("faqSubcategory");
                // The type test decides the branch: a Parcelable FaqSubcategoryNto always uses
                // putParcelable. A null value also takes this branch, since casting null succeeds
                // for any type.
                if (Parcelable.class.isAssignableFrom(FaqSubcategoryNto.class) || faqSubcategory == null) {
                    __result.putParcelable("faqSubcategory", (Parcelable) Parcelable.class.cast(faqSubcategory));
                } else if (Serializable.class.isAssignableFrom(FaqSubcategoryNto.class)) {
                    __result.putSerializable("faqSubcategory", (Serializable) Serializable.class.cast(faqSubcategory));
                } else {
                    // Reached only when FaqSubcategoryNto is neither Parcelable nor Serializable.
                    throw new UnsupportedOperationException(FaqSubcategoryNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_open_questions;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FaqSubcategoryNto getFaqSubcategory() {
            return (FaqSubcategoryNto) arguments.get("faqSubcategory");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || OpenQuestionsAction.class != object.getClass()) {
                return false;
            }
            OpenQuestionsAction that = (OpenQuestionsAction) object;
            // Key presence is compared first, so an action missing the argument never equals one
            // that has it, even if both getters return null.
            if (arguments.containsKey("faqSubcategory") != that.arguments.containsKey("faqSubcategory")) {
                return false;
            }
            if (getFaqSubcategory() != null ? !getFaqSubcategory().equals(that.getFaqSubcategory()) : that.getFaqSubcategory() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a subcategory hash h and action id a, the result is 31*(31+h)+a, that is
            // 961+31h+a, with int overflow wrapping.
            result = 31 * result + (getFaqSubcategory() != null ? getFaqSubcategory().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionOpenQuestions(actionId=" + getActionId() + "){"
                    + "faqSubcategory=" + getFaqSubcategory()
                    + "}";
        }
    }
}
