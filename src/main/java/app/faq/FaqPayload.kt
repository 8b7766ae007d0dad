package app.faq

import json.JsonName

/**
 * The base keeps no title or guide; each subclass holds its own.
 */
sealed class FaqPayload(title: String, guide: String) {
    data class FaqSubcategoryPayloadDto(
        @JsonName("title") val title: String,
        @JsonName("guide") val guide: String,
        @JsonName("questions") val questions: List<FaqQuestionPayloadDto>
    ): FaqPayload(title, guide)

    /**
     * The JSON key rideRequired fills rideRequirement.
     */
    data class FaqQuestionPayloadDto(
        @JsonName("title") val title: String,
        @JsonName("guide") val guide: String,
        @JsonName("id") val id: String,

        @JsonName("ticketable") val ticketable: Boolean,
        @JsonName("rideRequired") val rideRequirement: RideRequirement2,
        @JsonName("fields") val fields: List<TicketEmptyFieldDto>
    ): FaqPayload(title, guide)
}
