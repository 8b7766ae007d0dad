package taxi.tap30.driver.viewmodel

/** The two lists SuggestionsView shows, each under its title. */
class CriticsAndSuggestionsViewModel(
    val suggestionsTitle: String,
    val suggestions: List<String>,
    val criticsTitle: String,
    val critics: List<String>
)
