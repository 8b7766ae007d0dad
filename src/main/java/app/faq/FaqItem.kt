/*
 * Models an FAQ entry as either a subcategory or a question, each wrapping its own payload class.
 * The base type is set by the variant itself, so it always matches the payload kind.
 */
package app.faq

import com.google.gson.annotations.SerializedName

sealed class FaqItem(
    @SerializedName("type") val type: FaqItemType,
) {
    data class FaqSubcategory(
        @SerializedName("payload") val payload: FaqPayload.FaqSubcategoryPayloadDto,
    ) : FaqItem(FaqItemType.SUBCATEGORY) {
        override fun toString() = "FaqSubcategoryDto(payload=$payload)"
    }

    data class FaqQuestion(
        @SerializedName("payload") val payload: FaqPayload.FaqQuestionPayloadDto,
    ) : FaqItem(FaqItemType.QUESTION) {
        /**
         * Prints under the label FaqCategoryTypeQuestionDto and omits type.
         */
        override fun toString() = "FaqCategoryTypeQuestionDto(payload=$payload)"
    }
}
