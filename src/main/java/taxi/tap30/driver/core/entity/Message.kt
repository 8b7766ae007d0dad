/*
 * An inbox message with HTML content, a date, a read flag and an optional image and attachments.
 */
package taxi.tap30.driver.core.entity

data class Message(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val content: HtmlString,
    val date: TimeEpoch,
    val read: Boolean,
    val attachments: List<MessageAttachment>?
)
