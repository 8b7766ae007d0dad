/*
 * One attachment of a message, with its type, title and URL.
 */
package taxi.tap30.driver.core.entity

data class MessageAttachment(
    val type: MessageAttachmentType,
    val title: String,
    val url: String
)
