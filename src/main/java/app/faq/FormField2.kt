/*
 * Models empty form fields of four kinds as a sealed, serializable hierarchy; each carries an id,
 * title, optional placeholder and required flag, and a when over the subtypes can be exhaustive.
 */
package app.faq

import java.io.Serializable

sealed class FormField2(
    open val id: String,
    open val title: String,
    open val placeholder: String?,
    open val isRequired: Boolean
) : Serializable {

    /**
     * Mirrors the base properties so code can take a field through this interface; ImageEmptyField
     * does not implement it, so image fields never pass an is FieldInfo check.
     */
    interface  FieldInfo{
       val id: String
        val placeholder: String?
        val title: String
        val isRequired: Boolean
    }

    data class TextEmptyField(
        override val id: String,
        override val title: String,
        override val placeholder: String?,
        override val isRequired: Boolean
    ) : FormField2(id, title, placeholder, isRequired), FieldInfo

    data class NumberEmptyField(
        override val id: String,
        override val title: String,
        override val placeholder: String?,
        override val isRequired: Boolean
    ) : FormField2(id, title, placeholder, isRequired), FieldInfo

    data class ImageEmptyField(
        override val id: String,
        override val title: String,
        override val placeholder: String?,
        override val isRequired: Boolean
    ) : FormField2(id, title, placeholder, isRequired)

    data class DateEmptyField(
        override val id: String,
        override val title: String,
        override val placeholder: String?,
        override val isRequired: Boolean
    ) : FormField2(id, title, placeholder, isRequired), FieldInfo
}
