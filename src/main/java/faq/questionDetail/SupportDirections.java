/*
 * Builds the navigation actions available from the question detail screen. The tickets-list action
 * is handed over unchanged from the shared ticket directions, while actionOpenSubmitTicket wraps a
 * non-null ticketable question in an ActionOpenSubmitTicket. That object keeps the question in its
 * arguments map, exposes it as a Bundle through getArguments and pairs it with a fixed action id,
 * the two pieces a NavDirections supplies for navigating to the submit-ticket destination.
 */
package faq.questionDetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import app.ride.navactions.TicketsNavDirections;
import taxi.tap30.driver.navigation.R;
import taxi.tap30.driver.navigation.TicketableQuestionNto;

public class SupportDirections {
  @NonNull
  public static NavDirections globalActionOpenTicketsList() {
    return TicketsNavDirections.globalActionOpenTicketsList();
  }

  @NonNull
  public static ActionOpenSubmitTicket actionOpenSubmitTicket(@NonNull TicketableQuestionNto faqQuestion) {
    return new ActionOpenSubmitTicket(faqQuestion);
  }

  /**
   * Mutable: setFaqQuestion replaces the stored question and returns the same instance so calls
   * can be chained.
   */
  public static class ActionOpenSubmitTicket implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionOpenSubmitTicket(@NonNull TicketableQuestionNto faqQuestion) {
      // Null is rejected both here and in the setter, so the map holds a question unless it is
      // edited directly through the public field.
      if (faqQuestion == null) {
        throw new IllegalArgumentException("Argument \"faqQuestion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("faqQuestion", faqQuestion);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionOpenSubmitTicket setFaqQuestion(@NonNull TicketableQuestionNto faqQuestion) {
      if (faqQuestion == null) {
        throw new IllegalArgumentException("Argument \"faqQuestion\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("faqQuestion", faqQuestion);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Parcelable is preferred over Serializable; a question type implementing neither makes
      // building the Bundle throw.
      if (arguments.containsKey("faqQuestion")) {
        TicketableQuestionNto faqQuestion = (TicketableQuestionNto) arguments.get("faqQuestion");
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
    public int getActionId() {
      // Every instance returns the same id; only the question varies between them.
      return R.id.action_open_submit_ticket;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TicketableQuestionNto getFaqQuestion() {
      return (TicketableQuestionNto) arguments.get("faqQuestion");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || ActionOpenSubmitTicket.class != object.getClass()) {
        return false;
      }
      ActionOpenSubmitTicket that = (ActionOpenSubmitTicket) object;
      if (arguments.containsKey("faqQuestion") != that.arguments.containsKey("faqQuestion")) {
        return false;
      }
      if (getFaqQuestion() != null ? !getFaqQuestion().equals(that.getFaqQuestion()) : that.getFaqQuestion() != null) {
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
      result = 31 * result + (getFaqQuestion() != null ? getFaqQuestion().hashCode() : 0);
      // Example: a question hashing to 5 gives 31 * (31 * 1 + 5) + actionId, that is 1116 +
      // actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed before the argument, as
      // ActionOpenSubmitTicket(actionId=...){faqQuestion=...}.
      return "ActionOpenSubmitTicket(actionId=" + getActionId() + "){"
          + "faqQuestion=" + getFaqQuestion()
          + "}";
    }
  }
}
