/*
 * Koin factory that wraps the scope's TraversedDistanceService in a new
 * TraversedDistanceViewModel.
 */
package app.di3

import app.drive.data.TraversedDistanceService
import app.ui2.TraversedDistanceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ModelWrapperFactory : (Scope, DefinitionParameters) -> TraversedDistanceViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): TraversedDistanceViewModel {
        // A null lookup throws IllegalStateException naming the scope. The definition parameters
        // are never read.
        return TraversedDistanceViewModel(
            scope.get(TraversedDistanceService::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
