package app.survey.choice

/** The answers are being sent. */
object LoadingState : SurveyState()
