package app.dto

import json.JsonName

/** The FAQ tree answer: its categories. */
data class FaqCategoriesResponseDto(
    @JsonName("faqTree") val faqTree: FaqCategoriesDto
)

data class FaqCategoriesDto(
    @JsonName("categories") val categories: List<FaqCategoryDto>
)

data class TicketDetailResponseDto(
    @JsonName("ticket") val ticket: TicketDetailDto
)

data class FaqUserRatingDto(
    @JsonName("rating") val rating: FaqRatingDto?
)

data class FaqRateRequestDto(
    @JsonName("rating") val rating: FaqRatingDto
)

data class SendTicketRequestDto(
    @JsonName("ticketData") val ticketData: SendTicketDataDto
)

data class SendTicketDataDto(
    @JsonName("questionId") val questionId: String,
    @JsonName("rideId") val rideId: Int?,
    @JsonName("body") val body: String,
    @JsonName("fields") val fields: List<Any> = emptyList()
)
