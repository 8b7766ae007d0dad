package app.dto

import json.JsonName

sealed class FaqCategoryItemDto {

    data class FaqQuestionItemDto(
        @JsonName("payload") val payload: FaqItemDto.FaqQuestionDto
    ) : FaqCategoryItemDto()

    data class FaqSubcategoryItemDto(
        @JsonName("payload") val payload: FaqItemDto.FaqSubcategoryDto
    ) : FaqCategoryItemDto()
}
