/*
 * Passes survey reads and submissions to the SurveyApi, keyed by drive id.
 */
package survey.api

import app.dto.QuestionnaireResponseDto
import app.dto.SurveySubmitRequestDto

class SurveyRepositoryImpl(private val api: SurveyApi) : SurveyRepository {
    override suspend fun getSurvey(driveId: String): QuestionnaireResponseDto {
        // Returns only the data field of the response.
        return api.questionnarie(driveId).data
    }

    override suspend fun submitSurvey(driveId: String, params: SurveySubmitRequestDto) {
        api.submitSurvey(driveId, params)
    }

}
