package app.di3

import app.message.DeleteMessageUseCase
import app.message.GetMessageDetails
import app.presenter.MessageDetailPresenter
import kotlin.jvm.functions.Function2

internal object MessageDetailPresenterDefinition : Function2<PHB.NZV, KIF.NZV, MessageDetailPresenter> {

    override fun invoke(
        scope: PHB.NZV,
        definitionParameters: KIF.NZV,
    ): MessageDetailPresenter {
        // GetMessageDetails and DeleteMessageUseCase must both be registered, each resolved
        // through this scope; otherwise error() throws IllegalStateException.
        val getMessageDetails: GetMessageDetails? =
            scope.getKoin().get(GetMessageDetails::class, null, scope, null)
        if (getMessageDetails == null) {
            error("$scope is not registered - Koin is null")
        }

        val deleteMessageUseCase: DeleteMessageUseCase? =
            scope.getKoin().get(DeleteMessageUseCase::class, null, scope, null)
        if (deleteMessageUseCase == null) {
            error("$scope is not registered - Koin is null")
        }

        return MessageDetailPresenter(getMessageDetails, deleteMessageUseCase)
    }
}
