package app.di3

import app.drive.data.MessageRepository
import executor.PostExecutionThread
import executor.UseCaseExecutor
import app.message.GetMessageDetails
import kotlin.jvm.functions.Function2

internal object GetMessageDetailsDefinition : Function2<PHB.NZV, KIF.NZV, GetMessageDetails> {

    override fun invoke(
        scope: PHB.NZV,
        definitionParameters: KIF.NZV,
    ): GetMessageDetails {
        // These are the same three lookups as in DeleteMessageUseCaseDefinition, so a change to
        // the shared dependencies needs making in both.
        val useCaseExecutor: UseCaseExecutor? =
            scope.getKoin().get(UseCaseExecutor::class, null, scope, null)
        if (useCaseExecutor == null) {
            error("$scope is not registered - Koin is null")
        }

        val postExecutionThread: PostExecutionThread? =
            scope.getKoin().get(PostExecutionThread::class, null, scope, null)
        if (postExecutionThread == null) {
            error("$scope is not registered - Koin is null")
        }

        val messageRepository: MessageRepository? =
            scope.getKoin().get(MessageRepository::class, null, scope, null)
        if (messageRepository == null) {
            error("$scope is not registered - Koin is null")
        }

        // Smart casts make all three values non-null here; any missing one has already thrown
        // IllegalStateException.
        return GetMessageDetails(useCaseExecutor, postExecutionThread, messageRepository)
    }
}
