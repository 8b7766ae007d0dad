package survey.api;

import app.dto.ApiResponse;
import app.dto.QuestionnaireResponseDto;
import app.dto.SurveySubmitRequestDto;
import app.dto.VoidDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.GET;
import retrofit2.http.Body;

public interface SurveyApi {
    /**
     * Both requests use the same path. The driveId argument fills its {driveId} placeholder.
     */
    @GET("v2/questionnaire/drive/{driveId}")
    Object questionnarie(@Path("driveId") String driveId, Continuation<? super ApiResponse<QuestionnaireResponseDto>> continuation);

    /**
     * Sends the answers to the path the questionnaire was loaded from.
     */
    @POST("v2/questionnaire/drive/{driveId}")
    Object submitSurvey(@Path("driveId") String driveId, @Body SurveySubmitRequestDto surveySubmitRequestDto, Continuation<? super ApiResponse<VoidDto>> continuation);
}
