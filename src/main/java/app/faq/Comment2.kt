/*
 * Models a support comment as one of two sealed variants, text or image, each holding an author, a
 * creation time in Long form and a payload of the matching kind. The base type string is never
 * passed in by callers, because each variant fixes it to its ContentType constant's name.
 */
package app.faq

import com.google.gson.annotations.SerializedName

sealed class Comment2(
    @SerializedName("type") val type: String
) {

    data class TextComment(
        /**
         * Автор написавший данный комментарий
         */
        @SerializedName("author") val author: SupportSource,

        /**
         * Время, когда данный комментарий был создан.
         */
        @SerializedName("createdAt") val createdAt: Long,

        @SerializedName("payload") val payload: CommentPayload.TextCommentPayload
    ) : Comment2(ContentType.TEXT.name) {
        /**
         * Prints under the label TextCommentDto and leaves out the inherited type field.
         */
        override fun toString() = "TextCommentDto(author=$author, createdAt=$createdAt, payload=$payload)"
    }

    data class ImageComment(
        /**
         * Автор написавший данный комментарий
         */
        @SerializedName("author") val author: SupportSource,

        /**
         * Время, когда данный комментарий был создан.
         */
        @SerializedName("createdAt") val createdAt: Long,

        @SerializedName("payload") val payload: CommentPayload.ImageCommentPayload
    ) : Comment2(ContentType.IMAGE.name) {
        /**
         * Prints under the label ImageCommentDto and, like the text variant, leaves out type.
         */
        override fun toString() = "ImageCommentDto(author=$author, createdAt=$createdAt, payload=$payload)"
    }
}
