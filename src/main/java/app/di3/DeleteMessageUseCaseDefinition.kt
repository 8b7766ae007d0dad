package app.di3

import app.drive.data.MessageRepository
import executor.PostExecutionThread
import executor.UseCaseExecutor
import app.message.DeleteMessageUseCase
import kotlin.jvm.functions.Function2

internal object DeleteMessageUseCaseDefinition : Function2<PHB.NZV, KIF.NZV, DeleteMessageUseCase> {

    override fun invoke(
        scope: PHB.NZV,
        definitionParameters: KIF.NZV,
    ): DeleteMessageUseCase {
        // Resolves the executor, the post-execution thread and the repository in constructor
        // order; the first null lookup throws IllegalStateException with only the scope in its
        // message.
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

        // This takes the same three dependencies as GetMessageDetailsDefinition, from the same
        // scope.
        return DeleteMessageUseCase(useCaseExecutor, postExecutionThread, messageRepository)
    }
}
