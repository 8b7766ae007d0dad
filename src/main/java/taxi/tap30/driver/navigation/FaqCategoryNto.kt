/*
 * A serializable FAQ category: a title, an image URL and its subcategories.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FaqCategoryNto(
    val title: String,
    val imageUrl: String,
    val items: List<FaqSubcategoryNto>
) : Serializable
