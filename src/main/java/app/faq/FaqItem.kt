package app.faq

/**
 * Each subclass passes its own FaqItemType, so type always matches the payload class it carries.
 */
sealed class FaqItem(
    @Json.JsonName("type") val type: FaqItemType,
) {
    data class FaqSubcategory(
        @Json.JsonName("payload") val payload: FaqPayload.FaqSubcategoryPayloadDto,
    ) : FaqItem(FaqItemType.SUBCATEGORY) {
        override fun toString() = "FaqSubcategoryDto(payload=$payload)"
    }

    data class FaqQuestion(
        @Json.JsonName("payload") val payload: FaqPayload.FaqQuestionPayloadDto,
    ) : FaqItem(FaqItemType.QUESTION) {
        override fun toString() = "FaqCategoryTypeQuestionDto(payload=$payload)"
    }
}
