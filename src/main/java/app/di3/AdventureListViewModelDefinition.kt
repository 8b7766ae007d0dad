/*
 * Builds an AdventureListViewModel for Koin by pulling an AdventureService and a DriverStatusStore
 * out of the scope and passing them to its constructor. AdventureListModule registers this as a
 * factory, so every view model request runs it again.
 */
package app.di3

import app.adventure.AdventureListViewModel
import app.drive.data.AdventureService
import app.drive.data.DriverStatusStore
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AdventureListViewModelDefinition : Function2<Scope, DefinitionParameters, AdventureListViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters,
    ): AdventureListViewModel {
        val adventureService: AdventureService? =
            scope.get(AdventureService::class, null, null)
        // A null lookup stops construction with an IllegalStateException. The check also lets the
        // value pass below as non-null.
        if (adventureService == null) {
            error("$scope is not registered - Koin is null")
        }

        val driverStatusStore: DriverStatusStore? =
            scope.get(DriverStatusStore::class, null, null)
        if (driverStatusStore == null) {
            error("$scope is not registered - Koin is null")
        }

        return AdventureListViewModel(adventureService, driverStatusStore)
    }
}
