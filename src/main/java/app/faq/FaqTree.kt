/*
 * Gson model that reads the JSON "categories" array into faqCategories.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class FaqTree(
  @SerializedName("categories") val faqCategories: List<FaqCategory2>
)
