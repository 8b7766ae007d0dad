package app.faq

import com.google.gson.annotations.SerializedName

/**
 * Sealed class that represents a payload that contains data of different types of a [Comment]
 *
 * @see TextCommentPayload for text [Comment]s
 * @see ImageCommentPayload for image [Comment]s
 */
sealed class CommentPayload {

    /**
     * [TextCommentPayload] shows a simple text [Comment]
     *
     * @param text content of the [Comment]
     *
     * @see CommentPayload.ImageCommentPayload for image [Comment]s
     */
    data class TextCommentPayload(
        @SerializedName("text")
        val text: String,
    ) : CommentPayload()

    /**
     * [ImageCommentPayload] shows a simple image [Comment]
     *
     * @param imageUrl URL of the image
     *
     * @see CommentPayload.TextCommentPayload for text [Comment]s
     */
    data class ImageCommentPayload(
        @SerializedName("imageUrl")
        val imageUrl: String,
    ) : CommentPayload()
}
