/*
 * Serializable category with a title, image URL and FAQ subcategories.
 */
package app.faq

import java.io.Serializable

data class FaqCategory(
    val title: String,
    val imageUrl: String,
    val items: List<FaqSubcategory>
): Serializable
