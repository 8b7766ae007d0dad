/*
 * Loads one message into observable state and deletes it on request. getMessageDetails moves the
 * state's Resource from idle to Loading and then to Loaded or Failed. deleteMessageConfirmed reads
 * the message id from that state, so it does nothing until a load has succeeded. Delete progress
 * goes out through deleteMessageLiveData, not through State.
 */
package app.presenter

import app.viewmodel.BaseViewModel
import app.core.utils.SingleLiveEvent
import app.message.DeleteMessageUseCase
import app.message.GetMessageDetails
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import app.paging.Resource
import app.paging.ResourceIdle
import taxi.tap30.driver.core.entity.Message
import taxi.tap30.driver.core.entity.MessageCategory

class MessageDetailPresenter(
    private val getMessageDetails: GetMessageDetails,
    private val deleteMessage: DeleteMessageUseCase
) : BaseViewModel<MessageDetailPresenter.State>(State()) {

    private var loadRequested: Boolean = false
    val deleteMessageLiveData: SingleLiveEvent<Resource<Boolean>> =
        SingleLiveEvent()

    data class State(
        val message: Resource<Message> = ResourceIdle
    )


    /**
     * Loading is set directly on the calling thread, while the outcome is posted later as
     * Loaded(true) or Failed(error).
     */
    fun deleteMessageConfirmed() {
        val message = currentState.message.data
        if (message != null) {
            deleteMessageLiveData.value = Loading
            addSubscription(
                deleteMessage.execute(message.id)
                    .subscribe(
                        { deleteMessageLiveData.postValue(Loaded(true)) },
                        { error -> deleteMessageLiveData.postValue(Failed(error)) }
                    )
            )
        }
    }

    fun getMessageDetails(messageId: String, messageCategory: MessageCategory) {
        // A state of Idle or Failed lets the request through, so a failed load can be retried, but
        // a load in progress or finished is not restarted.
        if (currentState.message !is Loaded && currentState.message !is Loading) {
            if (!loadRequested) {
                loadRequested = true
            }
            applyState { copy(message = Loading) }
            addSubscription(
                getMessageDetails.execute(GetMessageDetails.GetMessageDetailsParams(messageId, messageCategory))
                    .subscribe(
                        { message -> applyState { copy(message = Loaded(message)) } },
                        { error -> applyState { copy(message = Failed(error)) } }
                    )
            )
        }

    }

}
