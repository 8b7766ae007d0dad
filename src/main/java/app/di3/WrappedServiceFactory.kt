package app.di3

import app.navigation2.AppNavigator
import app.restart.AppRestarter

internal object WrappedServiceFactory : (PHB.NZV, KIF.NZV) -> AppNavigator {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): AppNavigator {
        // A null AppRestarter throws before the AppNavigator is created.
        return AppNavigator(
            scope.koin.get(AppRestarter::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
