package app.di3

import app.adventure.AdventureListViewModel
import app.drive.data.AdventureService
import app.drive.data.DriverStatusStore
import kotlin.jvm.functions.Function2

internal object AdventureListViewModelDefinition : Function2<PHB.NZV, KIF.NZV, AdventureListViewModel> {

    override fun invoke(
        scope: PHB.NZV,
        definitionParameters: KIF.NZV,
    ): AdventureListViewModel {
        // AdventureService is resolved first, so if both dependencies are missing, its failure is
        // the one reported.
        val adventureService: AdventureService? =
            scope.getKoin().get(AdventureService::class, null, scope, null)
        // error() throws IllegalStateException, so construction stops here; past the check, the
        // value is smart-cast to non-null.
        if (adventureService == null) {
            error("$scope is not registered - Koin is null")
        }

        val driverStatusStore: DriverStatusStore? =
            scope.getKoin().get(DriverStatusStore::class, null, scope, null)
        if (driverStatusStore == null) {
            error("$scope is not registered - Koin is null")
        }

        return AdventureListViewModel(adventureService, driverStatusStore)
    }
}
