/*
 * Koin factory that builds a TipRepositoryImp over the TipApi resolved from the scope. A null
 * lookup throws IllegalStateException naming the scope, and the parameters are unused.
 */
package app.di3

import app.repository.TipRepositoryImp
import taxi.tap30.api.TipApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TipApiWrapperFactory : (Scope, DefinitionParameters) -> TipRepositoryImp {
    override fun invoke(scope: Scope, params: DefinitionParameters): TipRepositoryImp {
        return TipRepositoryImp(
            scope.get(TipApi::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
