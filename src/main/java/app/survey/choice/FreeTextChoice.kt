package app.survey.choice

/** The free-text answer of the survey's last page; it counts as given once it holds text. */
data class FreeTextChoice(
    val text: String
) : ChoiceItem() {
    override fun isChoiceSelected(): Boolean = text.isNotBlank()
}
