/*
 * Describes a ticket's blank form fields as four variants of one sealed, Serializable type that
 * share an id, title, optional placeholder and required flag; since the variants differ only by
 * subtype, a `when` on the subtype picks the input kind.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep
import java.io.Serializable

/**
 * These constructor parameters are not properties, so the base stores nothing; each subclass's own
 * vals give equality, copy and the serialized state.
 */
@Keep
sealed class TicketEmptyFieldNto(
    id: String,
    title: String,
    placeholder: String?,
    isRequired: Boolean
) : Serializable {

    @Keep
    data class TextEmptyFieldNto(
        val id: String,
        val title: String,
        val placeholder: String?,
        val isRequired: Boolean
    ) : TicketEmptyFieldNto(id, title, placeholder, isRequired)

    @Keep
    data class ImageEmptyFieldNto(
        val id: String,
        val title: String,
        val placeholder: String?,
        val isRequired: Boolean
    ) : TicketEmptyFieldNto(id, title, placeholder, isRequired)

    @Keep
    data class DateEmptyFieldNto(
        val id: String,
        val title: String,
        val placeholder: String?,
        val isRequired: Boolean
    ) : TicketEmptyFieldNto(id, title, placeholder, isRequired)

    @Keep
    data class NumberEmptyFieldNto(
        val id: String,
        val title: String,
        val placeholder: String?,
        val isRequired: Boolean
    ) : TicketEmptyFieldNto(id, title, placeholder, isRequired)
}
