package app.faq

import json.JsonName

data class FaqCategory2(
    @JsonName("title") val title: String,
    @JsonName("imageUrl") val imageUrl: String,
    @JsonName("items") val items: List<FaqItem>
) {
    /**
     * The output includes the whole items list, so it grows with the item count.
     */
    override fun toString() = "FaqCategoryDto(title=$title, imageUrl=$imageUrl, items=$items)"
}
