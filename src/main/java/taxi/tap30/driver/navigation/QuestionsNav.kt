/*
 * Serializable question with an id, text and choices; choices default to an empty list.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionsNav(
    val choices: List<ChoiceNav> = listOf(),
    val id: String,
    val question: String
) : Serializable
