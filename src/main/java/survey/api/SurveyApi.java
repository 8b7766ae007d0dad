package survey.api;

import app.dto.ApiResponse;
import app.dto.QuestionnaireResponseDto;
import app.dto.SurveySubmitRequestDto;
import app.dto.VoidDto;

import kotlin.coroutines.Continuation;

import SPJ.UFF_2;
import SPJ.VLN_2;
import SPJ.YCE_2;

public interface SurveyApi {
    /**
     * Both requests use the same path. The driveId argument fills its {driveId} placeholder.
     */
    @YCE_2("v2/questionnaire/drive/{driveId}")
    Object questionnarie(@VLN_2("driveId") String driveId, Continuation<? super ApiResponse<QuestionnaireResponseDto>> continuation);

    /**
     * Sends the answers to the path the questionnaire was loaded from.
     */
    @UFF_2("v2/questionnaire/drive/{driveId}")
    Object submitSurvey(@VLN_2("driveId") String driveId, @SPJ.NZV SurveySubmitRequestDto surveySubmitRequestDto, Continuation<? super ApiResponse<VoidDto>> continuation);
}
