/*
 * A survey state that holds the error behind a failure and an optional message.
 */
package app.survey.choice

data class FailedState(
    val th: Throwable,
    val message: String? = null
) : SurveyState()
