package app.di3

import app.drive.data.TraversedDistanceService
import app.ui2.TraversedDistanceViewModel

internal object ModelWrapperFactory : (PHB.NZV, KIF.NZV) -> TraversedDistanceViewModel {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): TraversedDistanceViewModel {
        // A null TraversedDistanceService throws instead of reaching the view model.
        return TraversedDistanceViewModel(
            scope.koin.get(TraversedDistanceService::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
