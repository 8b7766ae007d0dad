/*
 * A FAQ item is either a question or a subcategory; both kinds carry a title and guide text.
 */
package app.dto

import com.google.gson.annotations.SerializedName

sealed class FaqItemDto {

    /**
     * A question with its id, a ticketable flag and a RideRequirementDto.
     */
    data class FaqQuestionDto(
        @SerializedName("title") val title: String,
        @SerializedName("guide") val guide: String,
        @SerializedName("id") val id: String,
        @SerializedName("ticketable") val ticketable: Boolean,
        @SerializedName("rideRequired") val rideRequired: RideRequirementDto
    ) : FaqItemDto()

    /**
     * A subcategory holds its questions directly in a list.
     */
    data class FaqSubcategoryDto(
        @SerializedName("title") val title: String,
        @SerializedName("guide") val guide: String,
        @SerializedName("questions") val questions: List<FaqQuestionDto>
    ) : FaqItemDto()
}
