/*
 * Serializable model of one ticket, holding its status, comments, comment permission and form
 * fields, with its creation time held as a TimeEpoch.
 */
package app.faq

import java.io.Serializable
import taxi.tap30.driver.core.entity.TimeEpoch

data class TicketDetails(
  val id: String,
  val title: String,
  val status: TicketStatus2,
  val createdAt: TimeEpoch,
  val body: String,
  val comments: List<Comment>,
  val seen: Boolean,
  val commentEnable: CommentEnable,
  val fields: List<FormField>
) : Serializable {
  companion object {
    /**
     * Static factory for Java callers that takes createdAt as a raw Long and wraps it in TimeEpoch
     * before building the ticket.
     */
    @JvmStatic
    fun create(id: String, title: String, status: TicketStatus2, createdAt: Long, body: String, comments: List<Comment>, seen: Boolean, commentEnable: CommentEnable, fields: List<FormField>) =
      TicketDetails(id, title, status, TimeEpoch(createdAt), body, comments, seen, commentEnable, fields)
  }
}
