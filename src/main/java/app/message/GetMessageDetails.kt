/*
 * A use case that asks MessageRepository for one full message, given its id and category, and
 * returns it as a Single.
 */
package app.message

import app.drive.data.MessageRepository
import domain.UseCase
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Single
import taxi.tap30.driver.core.entity.Message
import taxi.tap30.driver.core.entity.MessageCategory

/** Loads one message of a category, in full. */
class GetMessageDetails(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val messageRepository: MessageRepository
) : UseCase<Message, GetMessageDetails.GetMessageDetailsParams>(useCaseExecutor, postExecutionThread) {

    /**
     * The id and the category travel together, and the repository receives both.
     */
    data class GetMessageDetailsParams(val messageId: String, val messageCategory: MessageCategory)

    /**
     * The parameters are required: a null one makes the !! throw a NullPointerException before the
     * repository is called.
     */
    override fun interact(parameters: GetMessageDetailsParams?): Single<Message> =
        messageRepository.getMessageDetails(parameters!!.messageId, parameters.messageCategory)
}
