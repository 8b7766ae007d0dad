/*
 * Holds request and response bodies for FAQ categories, ticket detail, FAQ ratings and sending a
 * ticket. Most of them wrap a single keyed object, so the Kotlin nesting follows the JSON nesting.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/** The FAQ tree answer: its categories. */
data class FaqCategoriesResponseDto(
    @SerializedName("faqTree") val faqTree: FaqCategoriesDto
)

data class FaqCategoriesDto(
    @SerializedName("categories") val categories: List<FaqCategoryDto>
)

data class TicketDetailResponseDto(
    @SerializedName("ticket") val ticket: TicketDetailDto
)

data class FaqUserRatingDto(
    @SerializedName("rating") val rating: FaqRatingDto?
)

data class FaqRateRequestDto(
    @SerializedName("rating") val rating: FaqRatingDto
)

data class SendTicketRequestDto(
    @SerializedName("ticketData") val ticketData: SendTicketDataDto
)

/**
 * The fields list defaults to empty, so a ticket built in Kotlin without extra fields still
 * carries a list.
 */
data class SendTicketDataDto(
    @SerializedName("questionId") val questionId: String,
    @SerializedName("rideId") val rideId: Int?,
    @SerializedName("body") val body: String,
    @SerializedName("fields") val fields: List<Any> = emptyList()
)
