/*
 * Holds one FAQ category's title, image URL and the list of subcategory or question items inside
 * it.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class FaqCategory2(
    @SerializedName("title") val title: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("items") val items: List<FaqItem>
) {
    override fun toString() = "FaqCategoryDto(title=$title, imageUrl=$imageUrl, items=$items)"
}
