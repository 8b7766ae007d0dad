/*
 * A use case that asks MessageRepository for a category's condensed messages, with an optional
 * search query, and returns them as a Single.
 */
package app.message

import app.drive.data.MessageRepository
import domain.UseCase
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Single
import taxi.tap30.driver.core.entity.CondensedMessage
import taxi.tap30.driver.core.entity.MessageCategory

/** Loads the messages of one category, narrowed by an optional search query. */
class GetMessageList(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val messageRepository: MessageRepository
) : UseCase<List<CondensedMessage>, GetMessageList.Params>(useCaseExecutor, postExecutionThread) {

    /**
     * The query defaults to null, which passes no search query on to the repository.
     */
    data class Params(val category: MessageCategory, val query: String? = null)

    /**
     * The parameters are required: a null one makes the !! throw a NullPointerException before the
     * repository is called.
     */
    override fun interact(parameters: Params?): Single<List<CondensedMessage>> =
        messageRepository.getMessageList(parameters!!.category, parameters.query)
}
