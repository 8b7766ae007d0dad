package app.dto

import json.JsonName

sealed class FaqItemDto {

    data class FaqQuestionDto(
        @JsonName("title") val title: String,
        @JsonName("guide") val guide: String,
        @JsonName("id") val id: String,
        @JsonName("ticketable") val ticketable: Boolean,
        @JsonName("rideRequired") val rideRequired: RideRequirementDto
    ) : FaqItemDto()

    data class FaqSubcategoryDto(
        @JsonName("title") val title: String,
        @JsonName("guide") val guide: String,
        @JsonName("questions") val questions: List<FaqQuestionDto>
    ) : FaqItemDto()
}
