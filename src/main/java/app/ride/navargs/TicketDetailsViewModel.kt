/*
 * Loads one ticket's details, keeps a saved draft, and posts text and image comments, tracking
 * each pending comment in immutable maps held in State. onCreate starts the ticket load and
 * applies any stored draft. A text comment is keyed by a local integer id and an image comment by
 * its imageId; each send first records a Loading entry, then runs the use case on the background
 * dispatcher. On success the returned TicketDetails replaces the loaded ticket and the pending
 * entry is removed; on failure the entry becomes Failed and keeps its message or uri, so it can be
 * sent again under the same key.
 */
package app.ride.navargs

import android.net.Uri
import app.viewmodel.BaseViewModel
import app.coroutines.CoroutineDispatcherProvider
import app.draft.DraftStore
import app.faq.ImageLoadState
import app.faq.LoadState
import app.faq.TicketCommentEntry
import app.faq.TicketDetails
import app.paging.Failed
import app.paging.Loaded
import app.paging.Loading
import app.paging.Resource
import app.paging.ResourceIdle
import core.errors.ThrowableParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TicketDetailsViewModel(
    private val ticketId: String,
    private val getTicketDetailsUseCase: GetTicketDetailsUseCase,
    private val sendCommentOnTicketUseCase: SendCommentOnTicketUseCase,
    private val commentDataStore: DraftStore,
    private val errorParser: ThrowableParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<TicketDetailsViewModel.State>(State(), coroutineDispatcherProvider) {

    override fun onCreate() {
        super.onCreate()
        getTicketDetails()
        loadDraft()
    }
    /**
     * Takes the last key in the map's iteration order plus one, or 0 when the map is empty; with
     * pending keys {0, 1} the next id is 2, and once every pending entry has been removed,
     * numbering starts again at 0.
     */
    private fun nextCommentId(): Int {
        return (currentState.newComments.keys.lastOrNull()?.plus(1) ?: 0)
    }

    /**
     * State.draft is changed only when the store returns a non-null draft, so otherwise it keeps
     * its default of null.
     */
    private fun loadDraft() {
        commentDataStore.getDraft(ticketId)?.let { saved ->
            applyState { it.copy(draft = saved) }
        }
    }

    fun getTicketDetails() {
        // A call made while a load is in progress returns at once, so only one request is in
        // flight; Idle, Loaded and Failed states all allow a reload.
        if (currentState.ticketLoadableData is Loading) return
        applyState { it.copy(ticketLoadableData = Loading) }
        launch {
            withContext(bgDispatcher()) {
                // runCatching turns any thrown error into a Result, so the success and failure
                // branches below run after withContext returns instead of the coroutine failing.
                runCatching {
                    getTicketDetailsUseCase.execute(ticketId)
                }
            }
                .onSuccess { details ->
                    applyState { state ->
                        state.copy(
                            ticketLoadableData = Loaded(details) // <-- TicketDetails
                        )
                    }
                }
                .onFailure { throwable ->
                    applyState { state ->
                        state.copy(
                            ticketLoadableData = Failed(
                                throwable = throwable,
                                title = errorParser.parse(throwable)
                            )
                        )
                    }
                    throwable.printStackTrace()
                }
        }
    }


    /**
     * No message is passed, so postComment reuses the message stored under localKey; an unknown
     * key leaves the map unchanged and the send fails when the entry is looked up.
     */
    fun resendComment(localKey: Int) {
        postComment(localKey)
    }

    fun saveDraft(draft: String) = commentDataStore.saveDraft(ticketId, draft)

    /**
     * The returned key is the handle a caller needs for resendComment.
     */
    fun sendComment(message: String): Int {
        val comment = nextCommentId()
        postComment(comment, message)
        return comment
    }

    fun sendImage(uri: Uri, imageId: String) {
        // Only an upload already in progress is ignored; an absent or Failed entry for this
        // imageId goes ahead.
        if (currentState.newImageComments[imageId] is ImageLoadState.Loading) return

        applyState { state ->
            val updated = if (state.newImageComments.containsKey(imageId)) {
                state.newImageComments.mapValues { (key, v) ->
                    if (key == imageId) ImageLoadState.Loading(uri) else v
                }
            } else {
                state.newImageComments + (imageId to ImageLoadState.Loading(uri))
            }
            state.copy(newImageComments = updated)
        }

        launch {
            withContext(bgDispatcher()) {
                // Unlike the text path, the success and failure handlers here are chained inside
                // withContext, so they run on the background dispatcher.
                runCatching {
                    sendCommentOnTicketUseCase.execute(
                        TicketCommentEntry.ImageComment(
                            id = ticketId,
                            url = imageId
                        )
                    )
                }.onSuccess { details ->
                    applyState { state ->
                        state.copy(
                            ticketLoadableData = Loaded(details),
                            newImageComments = state.newImageComments.filterKeys { it != imageId }
                        )
                    }
                }.onFailure { error ->
                    applyState { state ->
                        state.copy(
                            newImageComments = state.newImageComments.mapValues { (key, v) ->
                                if (key == imageId) ImageLoadState.Failed(uri, imageId) else v
                            }
                        )
                    }
                    error.printStackTrace()
                }
            }
        }
    }

    private fun postComment(localKey: Int, message: String? = null) {
        applyState { state ->
            val updated = if (message != null) {
                // A new message adds a Loading entry, or overwrites one that already uses this
                // key.
                state.newComments + (localKey to LoadState.Loading(localKey, message))
            } else {
                // A resend keeps the entry's existing message and only marks it Loading again.
                state.newComments.mapValues { (key, v) ->
                    if (key == localKey) LoadState.Loading(localKey, v.message) else v
                }
            }
            state.copy(newComments = updated)
        }
        launch {
            withContext(bgDispatcher()) {
                runCatching {
                    // The message is read back from state rather than taken from the parameter, so
                    // first sends and resends share one path; a missing entry throws and ends in
                    // the failure branch.
                    val comment =
                        currentState.newComments[localKey]
                            ?: throw IllegalStateException("The message can not be found")
                    sendCommentOnTicketUseCase.execute(
                        TicketCommentEntry.TextComment(
                            id = ticketId,
                            message = comment.message
                        )
                    )
                }
            }.onSuccess { details ->
                applyState { state ->
                    state.copy(
                        ticketLoadableData = Loaded(details),
                        newComments = state.newComments.filterKeys { it != localKey }
                    )
                }
            }.onFailure { error ->
                applyState { state ->
                    state.copy(
                        newComments = state.newComments.mapValues { (key, v) ->
                            if (key == localKey) LoadState.Failed(localKey, v.message) else v
                        }
                    )
                }
                error.printStackTrace()
            }
        }
    }


    /**
     * newComments and newImageComments hold only comments that have not yet been accepted; sent
     * ones appear through the TicketDetails in ticketLoadableData.
     */
    data class State(
        val ticketLoadableData: Resource<TicketDetails> = ResourceIdle,
        val newComments: Map<Int, LoadState> = emptyMap(),
        val newImageComments: Map<String, ImageLoadState> = emptyMap(),
        val draft: String? = null,
    )
}
