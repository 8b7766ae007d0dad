package app.faq

data class FaqCategory2(
    @Json.JsonName("title") val title: String,
    @Json.JsonName("imageUrl") val imageUrl: String,
    @Json.JsonName("items") val items: List<FaqItem>
) {
    /**
     * The output includes the whole items list, so it grows with the item count.
     */
    override fun toString() = "FaqCategoryDto(title=$title, imageUrl=$imageUrl, items=$items)"
}
