/*
 * Holds the unseen-ticket count as view state. On creation it collects the data source's
 * unseen-ticket flow and copies each emitted count into FaqState. getUnSeenTicketCount separately
 * runs the fetch use case on the background dispatcher.
 */
package app.faq

import app.base.TicketDataSource
import app.coroutines.CoroutineDispatcherProvider
import app.faq2.GetTicketUnseenCount
import app.viewmodel.StatefulViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaqViewModel(
  private val faqDataStore: TicketDataSource,
  private val getTicketUnseenCount: GetTicketUnseenCount,
  coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<FaqViewModel.FaqState>(FaqState(), coroutineDispatcherProvider) {
  override fun onCreate() {
    super.onCreate()
    observeUnSeenTicketsChanges()

  }

  /**
   * The count reaches state only through this flow, so the fetch below changes the screen only if
   * it leads the source to emit.
   */
  fun observeUnSeenTicketsChanges(): Job = launch {
    faqDataStore.ticketUnSeenFlow().collect { count ->
      applyState { copy(unSeenTicketsCount = count) }
    }
  }

 fun getUnSeenTicketCount() {
   launch {
     withContext(bgDispatcher()) {
       // The use case's result is discarded, and any failure is caught and only printed.
       runCatching {
         getTicketUnseenCount.execute()
       }
     }.onFailure { it.printStackTrace() }
   }
 }


  data class FaqState(val unSeenTicketsCount: Int = 0)
}
