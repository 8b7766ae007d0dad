package app.di3

import android.content.Context
import app.startup.ContextService
import app.usecase2.PhoneWaker
import kotlin.jvm.functions.Function2

/**
 * ContextServiceModule uses this for ApplicationStarter, so ContextService has to remain an
 * ApplicationStarter.
 */
internal object ContextServiceDefinition : Function2<PHB.NZV, KIF.NZV, ContextService> {

    override fun invoke(
        scope: PHB.NZV,
        definitionParameters: KIF.NZV,
    ): ContextService {
        // A missing Context fails here, before PhoneWaker is looked up.
        val context: Context? =
            scope.getKoin().get(Context::class, null, scope, null)
        if (context == null) {
            error("$scope is not registered - Koin is null")
        }

        val phoneWaker: PhoneWaker? =
            scope.getKoin().get(PhoneWaker::class, null, scope, null)
        if (phoneWaker == null) {
            error("$scope is not registered - Koin is null")
        }

        return ContextService(context, phoneWaker)
    }
}
