/*
 * Runs a line opt-out request: optOutOfLine sets the state to Loading, calls the repository on a
 * background dispatcher, then stores Success with the response or Failure with the error, each
 * carrying the request params.
 */
package app.setting.optout

import app.viewmodel.BaseViewModel
import app.drive.data.DriverRepository
import app.driver.diagnostics.AnalyticsAgent
import app.json.error
import app.paging.Async
import app.paging.Failure
import app.paging.Async.Loading
import app.paging.Success
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.api.LineOptOutReason

class OptOutReasonsViewModel constructor(
    private val driverRepository: DriverRepository,
    private val analyticsAgent: AnalyticsAgent
) :
    BaseViewModel<OptOutReasonsViewModel.OptOutReasonViewState>(OptOutReasonViewState()) {

    fun optOutOfLine(params: OptOutParams) {
        // Ignores repeat taps while a request is in flight; a finished Success or Failure still
        // allows a retry.
        if (currentState.optingOut is Loading) return
        launch {
            applyState { copy(optingOut = Loading(params)) }
            val result = withContext(bgDispatcher()) {
                // Any exception from the repository becomes a failed Result, so it reaches
                // onFailure instead of ending the coroutine.
                kotlin.runCatching {
                    driverRepository.selectNormalCarCategory(params.reason, params.otherReason)
                }
            }
            result
                .map { response ->
                    analyticsAgent.reportLineOptOutFinalConfirmed(true)
                    applyState { copy(optingOut = Success(params, response)) }
                }
                .onFailure { throwable ->
                    throwable.printStackTrace()
                    // The error text stays null when throwable.error() returns null or has no
                    // message.
                    val apiError =
                        throwable.error()
                    applyState {
                        copy(
                            optingOut = Failure(
                                request = params,
                                throwable = throwable,
                                error = apiError?.message
                            )
                        )
                    }
                }
        }
    }

    /**
     * optingOut is null until the first request, then holds the latest attempt.
     */
    data class OptOutReasonViewState(
        val optingOut: Async<OptOutParams, Any?>? = null,
    )

    data class OptOutParams(
        val reason: LineOptOutReason,
        val otherReason: String?
    )
}
