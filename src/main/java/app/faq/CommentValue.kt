package app.faq

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sealed class that contains data of different types of a [Comment]
 *
 * @property type The exact type of a [Comment]
 *
 * @see TextValuedComment for text [Comment]s
 * @see ImageValuedComment for image [Comment]s
 */
sealed class CommentValue(@Transient val type: FieldValueType) : Serializable {

    /**
     * [TextValuedComment] shows a simple text [Comment]
     *
     * @param text content of the [Comment]
     *
     * @see CommentValue.ImageValuedComment for image [Comment]s
     */
    data class TextValuedComment(
        @SerializedName("text")
        val text: String,
    ) : CommentValue(FieldValueType.TextValue)

    /**
     * [ImageValuedComment] shows a simple image [Comment]
     *
     * @param imageId id of the image
     *
     * @see CommentValue.TextValuedComment for text [Comment]s
     */
    data class ImageValuedComment(
        @SerializedName("imageId")
        val imageId: String,
    ) : CommentValue(FieldValueType.ImageValue)
}
