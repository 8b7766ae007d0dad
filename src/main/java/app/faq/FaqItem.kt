package app.faq

import json.JsonName

/**
 * Each subclass passes its own FaqItemType, so type always matches the payload class it carries.
 */
sealed class FaqItem(
    @JsonName("type") val type: FaqItemType,
) {
    data class FaqSubcategory(
        @JsonName("payload") val payload: FaqPayload.FaqSubcategoryPayloadDto,
    ) : FaqItem(FaqItemType.SUBCATEGORY) {
        override fun toString() = "FaqSubcategoryDto(payload=$payload)"
    }

    data class FaqQuestion(
        @JsonName("payload") val payload: FaqPayload.FaqQuestionPayloadDto,
    ) : FaqItem(FaqItemType.QUESTION) {
        override fun toString() = "FaqCategoryTypeQuestionDto(payload=$payload)"
    }
}
