/*
 * Retrofit calls for one drive's questionnaire: the GET fetches it and the POST sends the driver's
 * answers as the request body.
 */
package survey.api

import app.dto.ApiResponse
import app.dto.QuestionnaireResponseDto
import app.dto.SurveySubmitRequestDto
import app.dto.VoidDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SurveyApi {
    @GET("v2/questionnaire/drive/{driveId}")
    suspend fun questionnarie(@Path("driveId") driveId: String): ApiResponse<QuestionnaireResponseDto>

    /**
     * The path matches the fetch above, so only the HTTP method tells reading and submitting
     * apart.
     */
    @POST("v2/questionnaire/drive/{driveId}")
    suspend fun submitSurvey(@Path("driveId") driveId: String, @Body surveySubmitRequestDto: SurveySubmitRequestDto): ApiResponse<VoidDto>
}
