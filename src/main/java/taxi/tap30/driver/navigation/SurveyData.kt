/*
 * Pairs a drive id with its survey questions in one Serializable value.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SurveyData(
    val questions: List<QuestionsNav>,
    val driveId: String
) : Serializable
