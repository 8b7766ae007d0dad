/*
 * Holds one ticket field as three plain strings: its type, its shown title and its value.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class TicketDetailedField(
    @SerializedName("type") val type: String,
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: String
) {
    override fun toString() = "TicketDetailedFieldDto(type=$type, title=$title, value=$value)"
}
