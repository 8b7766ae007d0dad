/*
 * Creates the ApplicationStarterImpl, imported here as ContextService, from the Context and
 * PhoneWaker in the scope. ContextServiceModule binds it to ApplicationStarter as a factory, so
 * each request gets a new instance.
 */
package app.di3

import android.content.Context
import app.starter.ApplicationStarterImpl as ContextService
import app.usecase2.PhoneWaker
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContextServiceDefinition : Function2<Scope, DefinitionParameters, ContextService> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters,
    ): ContextService {
        val context: Context? =
            scope.get(Context::class, null, null)
        // Context is looked up first, so its absence is reported before PhoneWaker is tried.
        if (context == null) {
            error("$scope is not registered - Koin is null")
        }

        val phoneWaker: PhoneWaker? =
            scope.get(PhoneWaker::class, null, null)
        if (phoneWaker == null) {
            error("$scope is not registered - Koin is null")
        }

        return ContextService(context, phoneWaker)
    }
}
