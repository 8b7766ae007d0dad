/*
 * Gson-mapped FAQ payloads: a subcategory nests its questions, and each question adds an id, a
 * ticketable flag and field definitions.
 */
package app.faq

import com.google.gson.annotations.SerializedName

/**
 * The constructor arguments are plain parameters, not properties, so the base stores nothing and
 * the subclasses hold the serialized title and guide.
 */
sealed class FaqPayload(title: String, guide: String) {
    data class FaqSubcategoryPayloadDto(
        @SerializedName("title") val title: String,
        @SerializedName("guide") val guide: String,
        @SerializedName("questions") val questions: List<FaqQuestionPayloadDto>
    ): FaqPayload(title, guide)

    data class FaqQuestionPayloadDto(
        @SerializedName("title") val title: String,
        @SerializedName("guide") val guide: String,
        @SerializedName("id") val id: String,

        @SerializedName("ticketable") val ticketable: Boolean,
        @SerializedName("rideRequired") val rideRequirement: RideRequirement2,
        @SerializedName("fields") val fields: List<TicketEmptyFieldDto>
    ): FaqPayload(title, guide)
}
