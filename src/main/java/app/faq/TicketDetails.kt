package app.faq

import java.io.Serializable
import taxi.tap30.driver.core.entity.TimeEpoch

/**
 * Java serialization requires every field type to be Serializable too, or writing throws
 * NotSerializableException.
 */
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
) : Serializable
