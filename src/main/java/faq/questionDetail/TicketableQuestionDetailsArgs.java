/*
 * Holds the one required ticketableQuestion argument of a navigation destination in an untyped
 * map. fromBundle populates it: it checks that the key exists, that the question type can live in
 * a Bundle and that the value is not null, and throws otherwise. toBundle reverses the process
 * under the same key, and equality and hashing depend only on that stored question.
 */
package faq.questionDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import taxi.tap30.driver.navigation.TicketableQuestionNto;

public class TicketableQuestionDetailsArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static TicketableQuestionDetailsArgs fromBundle(@NonNull Bundle bundle) {
    TicketableQuestionDetailsArgs __result = new TicketableQuestionDetailsArgs();
    // Setting the class loader before reading lets the Bundle restore the custom question class.
    bundle.setClassLoader(TicketableQuestionDetailsArgs.class.getClassLoader());
    if (bundle.containsKey("ticketableQuestion")) {
      if (Parcelable.class.isAssignableFrom(TicketableQuestionNto.class) || Serializable.class.isAssignableFrom(TicketableQuestionNto.class)) {
        TicketableQuestionNto ticketableQuestion = (TicketableQuestionNto) bundle.get("ticketableQuestion");
        // A present key holding null is refused with IllegalArgumentException, just like a missing
        // key.
        if (ticketableQuestion == null) {
          throw new IllegalArgumentException("Argument \"ticketableQuestion\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("ticketableQuestion", ticketableQuestion);
      } else {
        throw new UnsupportedOperationException(TicketableQuestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"ticketableQuestion\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public TicketableQuestionNto getTicketableQuestion() {
    // Cast from the raw map; null comes back when the entry was never set.
    return (TicketableQuestionNto) arguments.get("ticketableQuestion");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the entry yields an empty Bundle rather than an error.
    if (arguments.containsKey("ticketableQuestion")) {
      TicketableQuestionNto ticketableQuestion = (TicketableQuestionNto) arguments.get("ticketableQuestion");
      if (Parcelable.class.isAssignableFrom(TicketableQuestionNto.class) || ticketableQuestion == null) {
        __result.putParcelable("ticketableQuestion", (Parcelable) Parcelable.class.cast(ticketableQuestion));
      } else if (Serializable.class.isAssignableFrom(TicketableQuestionNto.class)) {
        __result.putSerializable("ticketableQuestion", (Serializable) Serializable.class.cast(ticketableQuestion));
      } else {
        throw new UnsupportedOperationException(TicketableQuestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    if (object == null || TicketableQuestionDetailsArgs.class != object.getClass()) {
      return false;
    }
    TicketableQuestionDetailsArgs that = (TicketableQuestionDetailsArgs) object;
    // Presence of the key is compared before the value, so an entry holding null differs from no
    // entry, although both make the getter return null.
    if (arguments.containsKey("ticketableQuestion") != that.arguments.containsKey("ticketableQuestion")) {
      return false;
    }
    if (getTicketableQuestion() != null ? !getTicketableQuestion().equals(that.getTicketableQuestion()) : that.getTicketableQuestion() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Equal instances share the same question, so the 31 * 1 + question hash formula keeps
    // hashCode consistent with equals.
    result = 31 * result + (getTicketableQuestion() != null ? getTicketableQuestion().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketableQuestionDetailsArgs{"
        + "ticketableQuestion=" + getTicketableQuestion()
        + "}";
  }
}
