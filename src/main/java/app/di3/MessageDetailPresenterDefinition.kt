/*
 * Wires a MessageDetailPresenter to a GetMessageDetails and a DeleteMessageUseCase taken from the
 * scope. Both use cases have definitions in this package, and each of those needs an executor, a
 * post-execution thread and a message repository.
 */
package app.di3

import app.message.DeleteMessageUseCase
import app.message.GetMessageDetails
import app.presenter.MessageDetailPresenter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MessageDetailPresenterDefinition : Function2<Scope, DefinitionParameters, MessageDetailPresenter> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters,
    ): MessageDetailPresenter {
        val getMessageDetails: GetMessageDetails? =
            scope.get(GetMessageDetails::class, null, null)
        // The fetch use case is resolved before the delete one, and a null from either throws an
        // IllegalStateException.
        if (getMessageDetails == null) {
            error("$scope is not registered - Koin is null")
        }

        val deleteMessageUseCase: DeleteMessageUseCase? =
            scope.get(DeleteMessageUseCase::class, null, null)
        if (deleteMessageUseCase == null) {
            error("$scope is not registered - Koin is null")
        }

        return MessageDetailPresenter(getMessageDetails, deleteMessageUseCase)
    }
}
