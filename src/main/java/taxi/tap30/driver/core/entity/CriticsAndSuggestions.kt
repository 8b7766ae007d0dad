/*
 * Pairs a critics title and list with a suggestions title and list.
 */
package taxi.tap30.driver.core.entity

data class CriticsAndSuggestions(
        val criticsTitle : String,
        val critics: List<String>,
        val suggestionsTitle: String,
        val suggestions: List<String>
)
