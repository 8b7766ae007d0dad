/*
 * Wraps FAQ questions into navigation directions. Static factories build one of three
 * NavDirections classes, and each pairs a fixed action id with a one-entry argument map. The
 * navigation controller takes the route from getActionId and a Bundle from getArguments, where the
 * question is stored as Parcelable or Serializable. Each class rejects null in its constructor and
 * its setter, so the map holds its key from construction on. equals and hashCode compare that
 * entry and the action id. The tickets-list route is not built here; it is taken from
 * TicketsNavDirections.
 */
package app.faq3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import app.ride.navactions.TicketsNavDirections;
import taxi.tap30.driver.navigation.FaqQuestionNto;
import taxi.tap30.driver.navigation.R;
import taxi.tap30.driver.navigation.TicketableQuestionNto;

public class FaqDirections {

    /**
     * Returns a new object on every call; a null question is rejected by the constructor with
     * IllegalArgumentException, not by this method.
     */
    @NonNull
    public static ActionOpenQuestionDetails actionOpenQuestionDetails(@NonNull FaqQuestionNto mlsFaqQuestion) {
        return new ActionOpenQuestionDetails(mlsFaqQuestion);
    }

    @NonNull
    public static ActionOpenTicketableQuestionDetails actionOpenTicketableQuestionDetails(@NonNull TicketableQuestionNto ticketableQuestionNto) {
        return new ActionOpenTicketableQuestionDetails(ticketableQuestionNto);
    }

    @NonNull
    public static ActionOpenSubmitTicket actionOpenSubmitTicket(@NonNull TicketableQuestionNto faqQuestion) {
        return new ActionOpenSubmitTicket(faqQuestion);
    }

    /**
     * Passes through whatever TicketsNavDirections returns, so this route's action id and
     * arguments are defined there, not in this class.
     */
    @NonNull
    public static NavDirections globalActionOpenTicketsList() {
        return TicketsNavDirections.globalActionOpenTicketsList();
    }

    /**
     * Directions to the question details action, carrying one FaqQuestionNto under the key
     * "faqQuestion".
     */
    public static class ActionOpenQuestionDetails implements NavDirections {
        /**
         * Raw map keyed by argument name. The constructor, setter, getter, getArguments, equals
         * and hashCode all use the literal "faqQuestion", so renaming the key means changing every
         * one of them.
         */
        public final HashMap arguments = new HashMap();

        public ActionOpenQuestionDetails(@NonNull FaqQuestionNto mlsFaqQuestion) {
            // @NonNull is only an annotation, so this check enforces it at run time for callers
            // that ignore it.
            if (mlsFaqQuestion == null) {
                throw new IllegalArgumentException("Argument \"faqQuestion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqQuestion", mlsFaqQuestion);
        }

        @NonNull
        public ActionOpenQuestionDetails setFaqQuestion(@NonNull FaqQuestionNto mlsFaqQuestion) {
            if (mlsFaqQuestion == null) {
                throw new IllegalArgumentException("Argument \"faqQuestion\" is marked as non-null but was passed a null value.");
            }
            // Overwrites the earlier question and returns this, so calls can be chained on the
            // same object.
            this.arguments.put("faqQuestion", mlsFaqQuestion);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The bundle stays empty only if the key is missing, which the constructor rules out
            // unless the public map is edited directly.
            if (this.arguments.containsKey("faqQuestion")) {
                FaqQuestionNto nto = (FaqQuestionNto) this.arguments.get("faqQuestion");
                // These checks look at the declared class, not the stored instance. A Parcelable
                // type always goes to putParcelable. A non-Parcelable type with a non-null value
                // goes to putSerializable, or throws if it is not Serializable either.
                if (!Parcelable.class.isAssignableFrom(FaqQuestionNto.class) && nto != null) {
                    if (!Serializable.class.isAssignableFrom(FaqQuestionNto.class)) {
                        throw new UnsupportedOperationException(FaqQuestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("faqQuestion", (Serializable) Serializable.class.cast(nto));
                } else {
                    bundle.putParcelable("faqQuestion", (Parcelable) Parcelable.class.cast(nto));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The id comes from the navigation module's generated R class and tells the controller
            // which action to follow.
            return R.id.action_open_question_details;
        }

        @NonNull
        public FaqQuestionNto getFaqQuestion() {
            // The cast is unchecked at the map level; a value of another type put into the public
            // map fails here with ClassCastException.
            return (FaqQuestionNto) this.arguments.get("faqQuestion");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && ActionOpenQuestionDetails.class == o.getClass()) {
                ActionOpenQuestionDetails that = (ActionOpenQuestionDetails) o;
                // Key presence is compared first. An object that holds the key with a null value
                // is therefore unequal to one without the key, even though both getters return
                // null.
                if (this.arguments.containsKey("faqQuestion") != that.arguments.containsKey("faqQuestion")) {
                    return false;
                }
                if (getFaqQuestion() != null ? !getFaqQuestion().equals(that.getFaqQuestion())
                        : that.getFaqQuestion() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Adds 31 to the question's hash, multiplies by 31, then adds the action id. For
            // example, a hash of 5 and an id of 100 give (5 + 31) * 31 + 100 = 1216.
            return ((((getFaqQuestion() != null ? getFaqQuestion().hashCode() : 0) + 31) * 31) + getActionId()) ;
        }

        @Override
        public String toString() {
            return "ActionOpenQuestionDetails(actionId=" + getActionId() + "){faqQuestion=" + getFaqQuestion() + "}";
        }
    }

    /**
     * Same pattern as ActionOpenQuestionDetails, but it carries a TicketableQuestionNto under the
     * key "ticketableQuestion" and targets the ticketable question details action.
     */
    public static class ActionOpenTicketableQuestionDetails implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionOpenTicketableQuestionDetails(@NonNull TicketableQuestionNto ticketableQuestionNto) {
            if (ticketableQuestionNto == null) {
                throw new IllegalArgumentException("Argument \"ticketableQuestion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ticketableQuestion", ticketableQuestionNto);
        }

        @NonNull
        public ActionOpenTicketableQuestionDetails setTicketableQuestion(@NonNull TicketableQuestionNto ticketableQuestionNto) {
            if (ticketableQuestionNto == null) {
                throw new IllegalArgumentException("Argument \"ticketableQuestion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ticketableQuestion", ticketableQuestionNto);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("ticketableQuestion")) {
                TicketableQuestionNto nto = (TicketableQuestionNto) this.arguments.get("ticketableQuestion");
                // The declared type decides the branch, as in ActionOpenQuestionDetails:
                // Parcelable first, then Serializable, else UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(TicketableQuestionNto.class) && nto != null) {
                    if (!Serializable.class.isAssignableFrom(TicketableQuestionNto.class)) {
                        throw new UnsupportedOperationException(TicketableQuestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("ticketableQuestion", (Serializable) Serializable.class.cast(nto));
                } else {
                    bundle.putParcelable("ticketableQuestion", (Parcelable) Parcelable.class.cast(nto));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_open_ticketable_question_details;
        }

        @NonNull
        public TicketableQuestionNto getTicketableQuestion() {
            return (TicketableQuestionNto) this.arguments.get("ticketableQuestion");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && ActionOpenTicketableQuestionDetails.class == o.getClass()) {
                ActionOpenTicketableQuestionDetails that = (ActionOpenTicketableQuestionDetails) o;
                if (this.arguments.containsKey("ticketableQuestion") != that.arguments.containsKey("ticketableQuestion")) {
                    return false;
                }
                // Two directions are equal only when both questions are null or the first one's
                // equals accepts the second.
                if (getTicketableQuestion() != null ? !getTicketableQuestion().equals(that.getTicketableQuestion())
                        : that.getTicketableQuestion() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            return ((((getTicketableQuestion() != null ? getTicketableQuestion().hashCode() : 0) + 31) * 31) + getActionId());
        }

        @Override
        public String toString() {
            return "ActionOpenTicketableQuestionDetails(actionId=" + getActionId() + "){ticketableQuestion=" + getTicketableQuestion() + "}";
        }
    }

    /**
     * Carries a TicketableQuestionNto but stores it under "faqQuestion", the key
     * ActionOpenQuestionDetails uses for a FaqQuestionNto. A bundle from this class therefore
     * holds a TicketableQuestionNto under that name.
     */
    public static class ActionOpenSubmitTicket implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionOpenSubmitTicket(@NonNull TicketableQuestionNto faqQuestion) {
            if (faqQuestion == null) {
                throw new IllegalArgumentException("Argument \"faqQuestion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqQuestion", faqQuestion);
        }

        @NonNull
        public ActionOpenSubmitTicket setFaqQuestion(@NonNull TicketableQuestionNto faqQuestion) {
            if (faqQuestion == null) {
                throw new IllegalArgumentException("Argument \"faqQuestion\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("faqQuestion", faqQuestion);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("faqQuestion")) {
                TicketableQuestionNto faqQuestion = (TicketableQuestionNto) this.arguments.get("faqQuestion");
                // The branch depends on TicketableQuestionNto's declared interfaces, so every
                // instance of this class takes the same path.
                if (!Parcelable.class.isAssignableFrom(TicketableQuestionNto.class) && faqQuestion != null) {
                    if (!Serializable.class.isAssignableFrom(TicketableQuestionNto.class)) {
                        throw new UnsupportedOperationException(TicketableQuestionNto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("faqQuestion", (Serializable) Serializable.class.cast(faqQuestion));
                } else {
                    bundle.putParcelable("faqQuestion", (Parcelable) Parcelable.class.cast(faqQuestion));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_open_submit_ticket;
        }

        @NonNull
        public TicketableQuestionNto getFaqQuestion() {
            return (TicketableQuestionNto) this.arguments.get("faqQuestion");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && ActionOpenSubmitTicket.class == o.getClass()) {
                ActionOpenSubmitTicket that = (ActionOpenSubmitTicket) o;
                if (this.arguments.containsKey("faqQuestion") != that.arguments.containsKey("faqQuestion")) {
                    return false;
                }
                if (getFaqQuestion() != null ? !getFaqQuestion().equals(that.getFaqQuestion())
                        : that.getFaqQuestion() != null) {
                    return false;
                }
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same formula as the other two classes. Two objects with equal questions
            // differ in hash only through their action ids.
            return ((((getFaqQuestion() != null ? getFaqQuestion().hashCode() : 0) + 31) * 31) + getActionId());
        }

        @Override
        public String toString() {
            return "ActionOpenSubmitTicket(actionId=" + getActionId() + "){faqQuestion=" + getFaqQuestion() + "}";
        }
    }
}
