/*
 * Sealed root type for the survey screen states that the view model applies.
 */
package app.survey.choice

sealed class SurveyState
