/*
 * Koin factory that builds an AppNavigator around the AppRestarter resolved from the scope. A null
 * lookup throws IllegalStateException naming the scope instead.
 */
package app.di3

import app.navigation2.AppNavigator
import app.restart.AppRestarter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WrappedServiceFactory : (Scope, DefinitionParameters) -> AppNavigator {
    override fun invoke(scope: Scope, params: DefinitionParameters): AppNavigator {
        return AppNavigator(
            scope.get(AppRestarter::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
