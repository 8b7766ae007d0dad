/*
 * Wraps one FAQ rating, and the rating field is nullable.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class FaqRatingData(
    @SerializedName("rating") val rating: FaqRate?
) {
    override fun toString() = "FaqRatingDataDto(rating=$rating)"
}
