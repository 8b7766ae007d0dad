/*
 * Survey question data: choices (empty by default), an id, optional text and a resource id.
 */
package app.survey.choice

data class QuestionVto(
    val choices: List<ChoiceItem> = listOf(),
    val id: String,
    val question: String?,
    val questionResId: Int
)
