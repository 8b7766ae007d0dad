/*
 * Kinds of message attachment: link, video, audio, image or document.
 */
package taxi.tap30.driver.core.entity

enum class MessageAttachmentType {
    LINK,
    VIDEO,
    AUDIO,
    IMAGE,
    DOC
}
