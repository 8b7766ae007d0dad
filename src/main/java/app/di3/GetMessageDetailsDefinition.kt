/*
 * Builds a GetMessageDetails use case from the same three scope dependencies that
 * DeleteMessageUseCaseDefinition uses: a UseCaseExecutor, a PostExecutionThread and a
 * MessageRepository. Lookup and argument order are the same as there.
 */
package app.di3

import app.drive.data.MessageRepository
import executor.PostExecutionThread
import executor.UseCaseExecutor
import app.message.GetMessageDetails
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetMessageDetailsDefinition : Function2<Scope, DefinitionParameters, GetMessageDetails> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters,
    ): GetMessageDetails {
        val useCaseExecutor: UseCaseExecutor? =
            scope.get(UseCaseExecutor::class, null, null)
        // Any null result throws an IllegalStateException at once. The checks also narrow each
        // value to non-null for the constructor call.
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

        return GetMessageDetails(useCaseExecutor, postExecutionThread, messageRepository)
    }
}
