/*
 * Holds a list of suggestions, each with a title, color and description; both types are
 * Serializable.
 */
package taxi.tap30.driver.navigation

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NpsImprovementSuggestionNto(
    val suggestions: List<Suggestion>
) : Serializable {

    @Keep
    data class Suggestion(
        val title: String,
        val color: String,
        val description: String
    ) : Serializable
}
