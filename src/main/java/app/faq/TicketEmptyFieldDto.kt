/*
 * Describes a ticket field by id, title and type, with a nullable placeholder and a flag saying
 * whether it is required.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class TicketEmptyFieldDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("type") val type: String,
    @SerializedName("isRequired") val isRequired: Boolean
)
