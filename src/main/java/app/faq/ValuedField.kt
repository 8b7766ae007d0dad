/*
 * Field answers, each written by Gson as an id plus a value; the text and image kinds hold
 * strings, and the date and number kinds hold longs.
 */
package app.faq

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The base id is transient, so Gson skips it and writes only the overriding id in each subclass,
 * which avoids a duplicate "id" key.
 */
sealed class ValuedField(@Transient open val id: String): Serializable {
    data class TextValuedField(
        @SerializedName("id") override val id: String,
        @SerializedName("value") val value: String
    ): ValuedField(id)

    data class ImageValuedField(
        @SerializedName("id") override val id: String,
        @SerializedName("value") val value: String
    ): ValuedField(id)

    data class DateValuedField(
        @SerializedName("id") override val id: String,
        @SerializedName("value") val value: Long
    ): ValuedField(id)

    data class NumberValuedField(
        @SerializedName("id") override val id: String,
        @SerializedName("value") val value: Long
    ): ValuedField(id)
}
