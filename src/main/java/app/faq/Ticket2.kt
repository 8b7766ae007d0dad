package app.faq

import java.io.Serializable
import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * `POJO` class which shows a ticket for special ride issues.
 *
 * @property id The ticket id.
 * @property title The ticket title.
 * @property preview Choose which preview needs to show.
 * @property status The ticket status.
 * @property updatedAt The time when ticket updated last time.
 * @property seen The status that shows ticket seen by user or not.
 *
 */
data class Ticket2(
        val id: String,
        val title: String,
        val preview: TicketPreview?,
        val status: TicketStatus2,
        @get:JvmName("getUpdatedAt") val updatedAt: TimeEpoch,
        val seen: Boolean
) : Serializable {
    companion object {
        @JvmStatic
        fun create(id: String, title: String, preview: TicketPreview?, status: TicketStatus2, updatedAt: Long, seen: Boolean) =
            Ticket2(id, title, preview, status, TimeEpoch(updatedAt), seen)
    }
}
