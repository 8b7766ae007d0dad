/*
 * Navigation arguments for the ticket submission screen, holding one required, non-null
 * TicketableQuestionNto under the key faqQuestion. fromBundle validates and copies it into an
 * untyped map, getFaqQuestion casts it back, and toBundle writes it out as a Parcelable or
 * Serializable depending on what the type implements. equals and hashCode compare only that one
 * value.
 */
package ticket.submit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.TicketableQuestionNto;

public class SubmitTicketScreenArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static SubmitTicketScreenArgs fromBundle(@NonNull Bundle bundle) {
        SubmitTicketScreenArgs __result = new SubmitTicketScreenArgs();
        bundle.setClassLoader(SubmitTicketScreenArgs.class.getClassLoader());
        if (bundle.containsKey("faqQuestion")) {
            // Reading is allowed only when the question type is Parcelable or Serializable;
            // otherwise UnsupportedOperationException is thrown even though the key is present.
            if (Parcelable.class.isAssignableFrom(TicketableQuestionNto.class) || Serializable.class.isAssignableFrom(TicketableQuestionNto.class)) {
                TicketableQuestionNto faqQuestion = (TicketableQuestionNto) bundle.get("faqQuestion");
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // as is a missing key below.
                if (faqQuestion != null) {
                    __result.arguments.put("faqQuestion", faqQuestion);
                } else {
                    throw new IllegalArgumentException("Argument \"faqQuestion\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(TicketableQuestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"faqQuestion\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public TicketableQuestionNto getFaqQuestion() {
        return (TicketableQuestionNto) arguments.get("faqQuestion");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Nothing is written when the key is absent, so the output bundle is empty for an unfilled
        // instance.
        if (arguments.containsKey("faqQuestion")) {
            TicketableQuestionNto faqQuestion = (TicketableQuestionNto) arguments.get("faqQuestion");
            // Parcelable is checked first, so a type that is both is stored as Parcelable; a null
            // value also takes this branch and is stored as null.
            if (Parcelable.class.isAssignableFrom(TicketableQuestionNto.class) || faqQuestion == null) {
                __result.putParcelable("faqQuestion", (Parcelable) Parcelable.class.cast(faqQuestion));
            } else if (Serializable.class.isAssignableFrom(TicketableQuestionNto.class)) {
                __result.putSerializable("faqQuestion", (Serializable) Serializable.class.cast(faqQuestion));
            } else {
                throw new UnsupportedOperationException(TicketableQuestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || SubmitTicketScreenArgs.class != object.getClass()) {
            return false;
        }
        SubmitTicketScreenArgs that = (SubmitTicketScreenArgs) object;
        // Two instances are equal when both hold or both lack the key and their questions are
        // equal by equals, with two nulls counting as equal.
        if (arguments.containsKey("faqQuestion") != that.arguments.containsKey("faqQuestion")) {
            return false;
        }
        if (getFaqQuestion() != null ? !getFaqQuestion().equals(that.getFaqQuestion()) : that.getFaqQuestion() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFaqQuestion() != null ? getFaqQuestion().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubmitTicketScreenArgs{"
                + "faqQuestion=" + getFaqQuestion()
                + "}";
    }
}
