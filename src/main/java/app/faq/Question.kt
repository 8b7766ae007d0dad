package app.faq

import java.io.Serializable

/**
 * Represents sealed class for handling different states and types of a [Question]
 *
 * @property questionTitle Question title
 * @property questionGuide Question guide
 * @property questionId Question id
 */
sealed class Question(
    val questionTitle: String,
    val questionGuide: String,
    val questionId: String,
) : Serializable {

    /**
     * Simple [Faq] question
     *
     * @param title Question title
     * @param guide Question guide
     * @param id Question id
     */
    data class FaqQuestion(
        val title: String,
        val guide: String,
        val id: String,
    ) : Question(title, guide, id)

    /**
     * [Question] template for submitting a ticket
     *
     * @param title Question title
     * @param guide Question guide
     * @param id Question id
     * @param rideRequirement Situations in which ticket is allowed to be submitted for a [Ride]
     * @param fields Fields of ticket that driver should provide
     */
    data class TicketableQuestion(
        val title: String,
        val guide: String,
        val id: String,
        val rideRequirement: RideRequirement2,
        val fields: List<FormField2>,
    ) : Question(title, guide, id)
}
