/*
 * Carries the single required faqQuestion argument of a navigation destination. fromBundle
 * validates it and copies it from a Bundle into the untyped arguments map, getFaqQuestion reads it
 * back, and toBundle writes it out again under the same key. equals, hashCode and toString depend
 * only on that one entry.
 */
package faq.questionDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.FaqQuestionNto;

public class FaqQuestionDetailsScreenArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static FaqQuestionDetailsScreenArgs fromBundle(@NonNull Bundle bundle) {
    FaqQuestionDetailsScreenArgs __result = new FaqQuestionDetailsScreenArgs();
    // The class loader lets the Bundle rebuild the custom question type when it is read.
    bundle.setClassLoader(FaqQuestionDetailsScreenArgs.class.getClassLoader());
    if (bundle.containsKey("faqQuestion")) {
      // Only Parcelable or Serializable question types can travel in a Bundle; any other type
      // fails here even when the key is present.
      if (Parcelable.class.isAssignableFrom(FaqQuestionNto.class) || Serializable.class.isAssignableFrom(FaqQuestionNto.class)) {
        FaqQuestionNto faqQuestion = (FaqQuestionNto) bundle.get("faqQuestion");
        if (faqQuestion == null) {
          throw new IllegalArgumentException("Argument \"faqQuestion\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("faqQuestion", faqQuestion);
      } else {
        throw new UnsupportedOperationException(FaqQuestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so a Bundle without the key is rejected instead of producing
      // empty args.
      throw new IllegalArgumentException("Required argument \"faqQuestion\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public FaqQuestionNto getFaqQuestion() {
    // Returns null when the map has no entry, which is the case for an instance made with the
    // default constructor rather than fromBundle.
    return (FaqQuestionNto) arguments.get("faqQuestion");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("faqQuestion")) {
      FaqQuestionNto faqQuestion = (FaqQuestionNto) arguments.get("faqQuestion");
      // Parcelable is tried first; a null value also goes through putParcelable, storing null
      // under the key.
      if (Parcelable.class.isAssignableFrom(FaqQuestionNto.class) || faqQuestion == null) {
        __result.putParcelable("faqQuestion", (Parcelable) Parcelable.class.cast(faqQuestion));
      } else if (Serializable.class.isAssignableFrom(FaqQuestionNto.class)) {
        __result.putSerializable("faqQuestion", (Serializable) Serializable.class.cast(faqQuestion));
      } else {
        throw new UnsupportedOperationException(FaqQuestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || FaqQuestionDetailsScreenArgs.class != object.getClass()) {
      return false;
    }
    FaqQuestionDetailsScreenArgs that = (FaqQuestionDetailsScreenArgs) object;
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
    // With no question the hash is 31 * 1 + 0 = 31; otherwise it is 31 plus the question's own
    // hash.
    result = 31 * result + (getFaqQuestion() != null ? getFaqQuestion().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FaqQuestionDetailsScreenArgs{"
        + "faqQuestion=" + getFaqQuestion()
        + "}";
  }
}
