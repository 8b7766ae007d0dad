/*
 * Assembles a DeleteMessageUseCase from three scope dependencies: a UseCaseExecutor, a
 * PostExecutionThread and a MessageRepository. They are resolved one after another in that order
 * and passed to the constructor in the same order.
 */
package app.di3

import app.drive.data.MessageRepository
import executor.PostExecutionThread
import executor.UseCaseExecutor
import app.message.DeleteMessageUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteMessageUseCaseDefinition : Function2<Scope, DefinitionParameters, DeleteMessageUseCase> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters,
    ): DeleteMessageUseCase {
        val useCaseExecutor: UseCaseExecutor? =
            scope.get(UseCaseExecutor::class, null, null)
        // Each lookup is checked before the next one runs. The first unresolved dependency aborts
        // with an IllegalStateException, and later ones are never requested.
        if (useCaseExecutor == null) {
            error("$scope is not registered - Koin is null")
        }

        val postExecutionThread: PostExecutionThread? =
            scope.get(PostExecutionThread::class, null, null)
        if (postExecutionThread == null) {
            error("$scope is not registered - Koin is null")
        }

        val messageRepository: MessageRepository? =
            scope.get(MessageRepository::class, null, null)
        if (messageRepository == null) {
            error("$scope is not registered - Koin is null")
        }

        return DeleteMessageUseCase(useCaseExecutor, postExecutionThread, messageRepository)
    }
}
