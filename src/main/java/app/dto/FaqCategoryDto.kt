/*
 * A titled FAQ category holding its FaqCategoryItemDto entries.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class FaqCategoryDto(
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<FaqCategoryItemDto>
)
