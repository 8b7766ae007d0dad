package app.di3

import android.content.Context
import app.usecase2.UserCallStatusChecker

internal object ContextServiceFactory : (PHB.NZV, KIF.NZV) -> UserCallStatusChecker {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): UserCallStatusChecker {
        // Context must be registered in the container; a null lookup throws IllegalStateException.
        return UserCallStatusChecker(
            scope.koin.get(Context::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
