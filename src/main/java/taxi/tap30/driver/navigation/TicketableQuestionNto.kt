/*
 * A question that can open a ticket, carrying the empty fields that ticket asks for.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep

@Keep
data class TicketableQuestionNto(
    val title: String,
    val guide: String,
    val id: String,
    val isRideRequired: Boolean?,
    val fields: List<TicketEmptyFieldNto>
) : QuestionNto(title, guide, id)
