/*
 * Pairs a survey question with its index position.
 */
package app.survey.choice

data class QuestionInfo(
    val question: QuestionVto,
    val index: Int
)
