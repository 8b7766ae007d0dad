package app.faq

import json.JsonName
import java.io.Serializable

/**
 * The base id is transient because each subclass overrides id with its own field, so the value is
 * stored only once per object.
 */
sealed class ValuedField(@Transient open val id: String): Serializable {
    data class TextValuedField(
        @JsonName("id") override val id: String,
        @JsonName("value") val value: String
    ): ValuedField(id)

    data class ImageValuedField(
        @JsonName("id") override val id: String,
        @JsonName("value") val value: String
    ): ValuedField(id)

    data class DateValuedField(
        @JsonName("id") override val id: String,
        @JsonName("value") val value: Long
    ): ValuedField(id)

    data class NumberValuedField(
        @JsonName("id") override val id: String,
        @JsonName("value") val value: Long
    ): ValuedField(id)
}
