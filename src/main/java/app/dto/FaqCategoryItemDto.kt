/*
 * A category entry is either a question or a subcategory, and each kind wraps its FaqItemDto under
 * the payload key.
 */
package app.dto

import com.google.gson.annotations.SerializedName

sealed class FaqCategoryItemDto {

    data class FaqQuestionItemDto(
        @SerializedName("payload") val payload: FaqItemDto.FaqQuestionDto
    ) : FaqCategoryItemDto()

    data class FaqSubcategoryItemDto(
        @SerializedName("payload") val payload: FaqItemDto.FaqSubcategoryDto
    ) : FaqCategoryItemDto()
}
