package app.message

import app.drive.data.MessageRepository
import domain.UseCase
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Single
import taxi.tap30.driver.core.entity.UnreadMessageData

/** Reads the unread count of each message category; with true, the last known counts are reused. */
class GetUnreadMessageCount(
    useCaseExecutor: UseCaseExecutor,
    postExecutionThread: PostExecutionThread,
    private val messageRepository: MessageRepository
) : UseCase<UnreadMessageData, Boolean>(useCaseExecutor, postExecutionThread) {

    override fun interact(parameters: Boolean?): Single<UnreadMessageData> =
        messageRepository.getUnreadCount(parameters ?: false)
}
