/*
 * On creation, loads tutorial hints in the background and publishes the first full-page hint
 * through a single-fire live event; fullPageHintIsViewed reports that the hint was seen, also in
 * the background.
 */
package app.fullpage

import app.core.utils.SingleLiveEvent
import app.drive.data.TutorialHintService
import app.tutorial.TutorialKey
import app.core.viewmodel.CoroutineViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullPageViewModel(private val supportRepository: TutorialHintService) : CoroutineViewModel() {

    var fullPageLiveData = SingleLiveEvent<TutorialKey.FullPage>()

    init {
        launch {
            withContext(bgDispatcher()) {
                // Fetch errors are caught here and only printed, so a failure leaves the event
                // unset.
                runCatching {
                    supportRepository.fetchTutorialHints()
                        .filterIsInstance<TutorialKey.FullPage>()
                        .firstOrNull()
                }.onSuccess { fullPageHint ->
                    if (fullPageHint != null)
                        // Switches back to the UI dispatcher to set the event value; when no
                        // full-page hint exists, nothing is published.
                        withContext(uiDispatcher()) {
                            fullPageLiveData.value = fullPageHint
                        }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }

    fun fullPageHintIsViewed() {
        launch {
            withContext(bgDispatcher()) {
                // A failed report is caught and dropped without any signal.
                runCatching {
                    supportRepository.viewFullPageTutorial()
                }
            }
        }
    }
}
