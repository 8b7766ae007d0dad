/*
 * Models entries of a support thread as a sealed choice between text and image comments, each
 * holding its SupportSource author and creation time.
 */
package app.faq

import java.io.Serializable

import taxi.tap30.driver.core.entity.TimeEpoch

sealed class Comment : Serializable {
    data class TextComment(
        val author: SupportSource,
        val createdAt: TimeEpoch,
        val text: String
    ) : Comment() {
        companion object {
            /**
             * JvmStatic lets Java call TextComment.create with a raw Long, which is wrapped in
             * TimeEpoch.
             */
            @JvmStatic
            fun create(author: SupportSource, createdAt: Long, text: String) = TextComment(author, TimeEpoch(createdAt), text)
        }
    }

    data class ImageComment(
        val author: SupportSource,
        val createdAt: TimeEpoch,
        val imageUrl: String
    ) : Comment() {
        companion object {
            /**
             * Same Long-to-TimeEpoch wrapping for image comments.
             */
            @JvmStatic
            fun create(author: SupportSource, createdAt: Long, imageUrl: String) = ImageComment(author, TimeEpoch(createdAt), imageUrl)
        }
    }
}
