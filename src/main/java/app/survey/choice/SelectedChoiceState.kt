package app.survey.choice

/**
 * A single shared instance, so no new allocations.
 */
object SelectedChoiceState : SurveyState()
