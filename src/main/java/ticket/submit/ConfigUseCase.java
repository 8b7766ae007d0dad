/*
 * Builds navigation directions for the date picker and for the global tickets-list action.
 * actionOpenDatePicker returns an OpenDatePickerDirections holding a date and a field id; its
 * getArguments turns them into a Bundle and getActionId names the navigation-graph action.
 * globalActionOpenTicketsList hands the whole job to TicketsNavDirections.
 */
package ticket.submit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.ride.navactions.TicketsNavDirections;
import taxi.tap30.driver.navigation.R;

public class ConfigUseCase {
    @NonNull
    public static OpenDatePickerDirections actionOpenDatePicker(long date, @NonNull String fieldId) {
        return new OpenDatePickerDirections(date, fieldId);
    }

    @NonNull
    public static NavDirections globalActionOpenTicketsList() {
        // Returns exactly what TicketsNavDirections gives for the same action.
        return TicketsNavDirections.globalActionOpenTicketsList();
    }

    public static class OpenDatePickerDirections implements NavDirections {
        /**
         * Maps argument names to values: "date" holds a boxed Long and "fieldId" a String.
         */
        public final HashMap arguments = new HashMap();

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || OpenDatePickerDirections.class != object.getClass()) {
                return false;
            }
            OpenDatePickerDirections that = (OpenDatePickerDirections) object;
            // Key presence is compared before values, so an instance lacking a key never equals
            // one that has it.
            if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
                return false;
            }
            // Compares primitive longs after unboxing, so the values are compared, not object
            // identity.
            if (getDate() != that.getDate()) {
                return false;
            }
            if (arguments.containsKey("fieldId") != that.arguments.containsKey("fieldId")) {
                return false;
            }
            // Null-safe String comparison of the two field ids.
            if (getFieldId() != null ? !getFieldId().equals(that.getFieldId()) : that.getFieldId() != null) {
                return false;
            }
            // Equal arguments still differ if the action ids differ.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the 64-bit date into an int: for date = 4294967296, the high word 1 XOR low
            // word 0 gives 1.
            result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
            result = 31 * result + (getFieldId() != null ? getFieldId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        public OpenDatePickerDirections(long date, @NonNull String fieldId) {
            // The date is stored first; if fieldId is null the constructor throws before storing
            // it, so no instance is built.
            this.arguments.put("date", date);
            if (fieldId == null) {
                throw new IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fieldId", fieldId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OpenDatePickerDirections setDate(long date) {
            // The setters overwrite the value in place and return this so calls can be chained.
            this.arguments.put("date", date);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OpenDatePickerDirections setFieldId(@NonNull String fieldId) {
            // Same non-null rule as the constructor, so fieldId never holds null.
            if (fieldId == null) {
                throw new IllegalArgumentException("Argument \"fieldId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fieldId", fieldId);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("date")) {
                // Casts to long, which unboxes the stored Long; the constructor always stores a
                // date.
                long date = (long) arguments.get("date");
                // The keys "date" and "fieldId" are the names under which the destination reads
                // these values.
                __outBundle.putLong("date", date);
            }
            if (arguments.containsKey("fieldId")) {
                String fieldId = (String) arguments.get("fieldId");
                __outBundle.putString("fieldId", fieldId);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The navigation-graph action id is the same for every instance; it comes from the
            // generated R class.
            return R.id.action_open_date_picker;
        }

        @SuppressWarnings("unchecked")
        public long getDate() {
            // The constructor always stores a date, so the unboxing here always finds a value.
            return (long) arguments.get("date");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getFieldId() {
            return (String) arguments.get("fieldId");
        }

        @Override
        public String toString() {
            // For date 5 and fieldId "a" this gives ActionOpenDatePicker(actionId=<id>){date=5,
            // fieldId=a}.
            return "ActionOpenDatePicker(actionId=" + getActionId() + "){"
                    + "date=" + getDate()
                    + ", fieldId=" + getFieldId()
                    + "}";
        }
    }
}
