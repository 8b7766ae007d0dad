/*
 * Holds titled values of a form, one sealed subtype per field kind, so callers can match each kind
 * exhaustively and serialize the whole set.
 */
package app.faq

import java.io.Serializable

import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.TimeEpoch

sealed class FormField : Serializable {
    data class TextFieldValue(
        val title: String,
        val text: String
    ) : FormField()

    data class ImageFieldValue(
        val title: String,
        val imageUrl: String
    ) : FormField()

    data class DateFieldValue(
        val title: String,
        val date: TimeEpoch
    ) : FormField() {
        companion object {
            /**
             * Wraps a raw Long date in TimeEpoch for Java callers.
             */
            @JvmStatic
            fun create(title: String, date: Long) = DateFieldValue(title, TimeEpoch(date))
        }
    }

    data class NumberFieldValue(
        val title: String,
        val number: Long
    ) : FormField()

    data class RideFieldValue(
        val title: String,
        val rideId: Int
    ) : FormField() {
        /**
         * Not set by the constructor and left out of equals, hashCode and toString; reading it
         * before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var rideHistory: RideHistory
    }

}
