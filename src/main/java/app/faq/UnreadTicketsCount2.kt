package app.faq

import java.io.Serializable

/**
 * `POJO` class which shows how many unread tickets we have.
 *
 * @property count Number of unread tickets.
 *
 */
data class UnreadTicketsCount(val count: Int) : Serializable
