package app.di3

import app.repository.TipRepositoryImp
import taxi.tap30.api.TipApi

internal object TipApiWrapperFactory : (PHB.NZV, KIF.NZV) -> TipRepositoryImp {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): TipRepositoryImp {
        // A null TipApi from the container throws IllegalStateException before construction.
        return TipRepositoryImp(
            scope.koin.get(TipApi::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
