/*
 * An FAQ question that passes its title, guide and id up to QuestionNto.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep

@Keep
data class FaqQuestionNto(
    val title: String,
    val guide: String,
    val id: String
) : QuestionNto(title, guide, id)
