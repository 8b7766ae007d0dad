/*
 * Loads a drive's questionnaire and submits the driver's answers for it, both keyed by the drive
 * id.
 */
package survey.api

import app.dto.QuestionnaireResponseDto
import app.dto.SurveySubmitRequestDto

interface SurveyRepository {
    /**
     * The questionnaire for this drive.
     */
    suspend fun getSurvey(driveId: String): QuestionnaireResponseDto

    suspend fun submitSurvey(driveId: String, surveySubmitRequestDto: SurveySubmitRequestDto)
}
