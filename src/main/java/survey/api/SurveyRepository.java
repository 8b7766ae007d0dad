package survey.api;

import app.dto.QuestionnaireResponseDto;
import app.dto.SurveySubmitRequestDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Repository for a drive's survey: loading its questionnaire and sending the answers.
 */
public interface SurveyRepository {
    /**
     * The questionnaire for this drive arrives through the Kotlin continuation.
     */
    Object getSurvey(String driveId, Continuation<? super QuestionnaireResponseDto> continuation);

    Object submitSurvey(String driveId, SurveySubmitRequestDto surveySubmitRequestDto, Continuation<? super Unit> continuation);
}
