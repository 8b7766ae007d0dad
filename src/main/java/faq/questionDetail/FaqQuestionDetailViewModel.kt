/*
 * Loads and submits the user's rating for one FAQ question and keeps it as a Resource in State.
 * Creation starts a load. Each operation first sets Loading, runs the repository call on the
 * background dispatcher inside runCatching, then stores Loaded or Failed with the parsed error.
 * The Loading check in submitFaqAnswerRate also blocks submits while the first load is still
 * running.
 */
package faq.questionDetail

import app.coroutines.CoroutineDispatcherProvider
import app.viewmodel.BaseViewModel
import app.faq.FaqRate
import app.faq.Question
import app.faq.SupportApi2
import app.paging.Failed
import app.paging.Idle
import app.paging.Loaded
import app.paging.Loading
import app.paging.Resource
import core.errors.ThrowableParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel related to exact FAQ item detail view.
 */
class FaqQuestionDetailViewModel(
    val faqQuestion: Question.FaqQuestion,
    private val faqRepository: SupportApi2,
    private val errorParser: ThrowableParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<FaqQuestionDetailViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * User rating is loaded in VM onCreate method.
     */
    override fun onCreate() {
        super.onCreate()
        getUserRating()
    }

    /**
     * Load user rating value for current FAQ.
     */
    fun getUserRating() {
        launch {
            applyState {
                copy(userRating = Loading)
            }

            // runCatching turns any exception from the repository call into a Result, so failures
            // reach the Failed branch instead of leaving the coroutine.
            val userFaqRateOutcome = withContext(bgDispatcher()) {
                runCatching {
                    faqRepository.getFaqUserRate(
                        questionId = faqQuestion.questionId
                    )
                }
            }

            val userFaqRateError = userFaqRateOutcome.exceptionOrNull()

            if(userFaqRateError == null) {
                // getOrThrow cannot throw here, because the error was already checked to be null.
                val userFaqRate = userFaqRateOutcome.getOrThrow()

                applyState {
                    copy(userRating = Loaded(userFaqRate))
                }
            } else {
                applyState {
                    copy(userRating = Failed(userFaqRateError, errorParser.parse(userFaqRateError)))
                }

                userFaqRateError.printStackTrace()
            }
        }
    }

    /**
     * Submit rating value for item.
     * Request will be ignored while a rating request is loading.
     */
    fun submitFaqAnswerRate(rate: FaqRate) {
        // State is read before launching, so a call made while a load or submit is pending returns
        // without sending a request.
        val loading = currentState.userRating is Loading
        if (loading) return

        launch {
            applyState {
                copy(userRating = Loading)
            }

            val userRateSubmitOutcome = withContext(bgDispatcher()) {
                runCatching {
                    faqRepository.submitFaqAnswerRate(
                        questionId = faqQuestion.questionId,
                        rate = rate
                    )
                }
            }

            val userRateSubmitError = userRateSubmitOutcome.exceptionOrNull()

            if(userRateSubmitError == null) {
                applyState {
                    // On success the submitted rate is stored as is, not fetched again from the
                    // repository.
                    copy(userRating = Loaded(rate))
                }
            } else {
                applyState {
                    // Failed keeps both the raw throwable and the parsed error, and a later load
                    // or submit replaces it.
                    copy(userRating = Failed(userRateSubmitError, errorParser.parse(userRateSubmitError)))
                }

                userRateSubmitError.printStackTrace()
            }
        }
    }

    /**
     * Starts as Idle, meaning no load or submit has begun yet.
     */
    data class State(
        val userRating: Resource<FaqRate> = Idle
    )
}
