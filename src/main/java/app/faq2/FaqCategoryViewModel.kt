/*
 * State moves from ResourceIdle to Loading, then to Loaded with the data or to Failed with the
 * error and its parsed form. The fetch runs on the background dispatcher, and the result is
 * applied back in the launched coroutine.
 */
package app.faq2

import app.coroutines.CoroutineDispatcherProvider
import app.faq.FaqData
import app.faq.FaqTag2
import app.faq.SupportApi2
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import app.paging.Resource
import app.paging.ResourceIdle
import app.viewmodel.BaseViewModel
import core.errors.ThrowableParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.driver.navigation.FaqSourceAdditionalData

/**
 * Loads the FAQ tree for where the FAQ was opened from: the in-ride tree during a ride, the general
 * one otherwise.
 */
class FaqCategoryViewModel(
    private val source: FaqSourceAdditionalData,
    private val api: SupportApi2,
    private val errorParser: ThrowableParser,
    dispatchers: CoroutineDispatcherProvider
) : BaseViewModel<FaqCategoryViewModel.State>(State(), dispatchers) {

    data class State(val faqData: Resource<FaqData> = ResourceIdle)

    override fun onCreate() {
        super.onCreate()
        getFaqData()
    }

    fun getFaqData() {
        // Returns early while a load is running, so repeated calls do not start a second request.
        // From Failed or Loaded, the data can be fetched again.
        if (currentState.faqData is Loading) return
        applyState { copy(faqData = Loading) }
        // Every source other than InRideDataFaq gets the GENERAL tag.
        val tag = if (source is FaqSourceAdditionalData.InRideDataFaq) FaqTag2.IN_RIDE else FaqTag2.GENERAL
        launch {
            runCatching {
                withContext(bgDispatcher()) { api.getFaqData(tag) }
            }.onSuccess { data ->
                applyState { copy(faqData = Loaded(data)) }
            }.onFailure { error ->
                applyState { copy(faqData = Failed(error, errorParser.parse(error))) }
            }
        }
    }
}
