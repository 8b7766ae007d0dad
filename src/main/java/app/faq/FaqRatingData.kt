package app.faq

import json.JsonName

/**
 * rating may be null; toString then prints rating=null.
 */
data class FaqRatingData(
    @JsonName("rating") val rating: FaqRate?
) {
    override fun toString() = "FaqRatingDataDto(rating=$rating)"
}
