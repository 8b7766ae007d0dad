package app.faq

/**
 * rating may be null; toString then prints rating=null.
 */
data class FaqRatingData(
    @Json.JsonName("rating") val rating: FaqRate?
) {
    override fun toString() = "FaqRatingDataDto(rating=$rating)"
}
