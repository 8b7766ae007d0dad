package taxi.tap30.driver.navigation

import androidx.annotation.Keep
import java.io.Serializable

/** One answer of a survey question, handed to the survey screen. */
@Keep
data class ChoiceNav(
    val id: Int,
    val text: String,
    val isSelected: Boolean?
) : Serializable
