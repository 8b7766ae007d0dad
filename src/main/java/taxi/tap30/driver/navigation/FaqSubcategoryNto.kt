/*
 * A serializable FAQ subcategory: a title, guide text and its questions.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FaqSubcategoryNto(
    val title: String,
    val guide: String,
    val faqQuestions: List<QuestionNto>
) : Serializable
