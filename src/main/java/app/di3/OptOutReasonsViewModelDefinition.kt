package app.di3

import app.driver.diagnostics.AnalyticsAgent
import app.drive.data.DriverRepository
import app.setting.optout.OptOutReasonsViewModel
import kotlin.jvm.functions.Function2

internal object OptOutReasonsViewModelDefinition : Function2<PHB.NZV, KIF.NZV, OptOutReasonsViewModel> {

    override fun invoke(
        scope: PHB.NZV,
        definitionParameters: KIF.NZV,
    ): OptOutReasonsViewModel {
        // Lookups run in constructor order, and the first missing dependency throws
        // IllegalStateException, so the later ones are never resolved.
        val driverRepository: DriverRepository? =
            scope.getKoin().get(DriverRepository::class, null, scope, null)
        if (driverRepository == null) {
            error("$scope is not registered - Koin is null")
        }

        val analyticsAgent: AnalyticsAgent? =
            scope.getKoin().get(AnalyticsAgent::class, null, scope, null)
        if (analyticsAgent == null) {
            error("$scope is not registered - Koin is null")
        }

        // Both values are non-null here through smart casts.
        return OptOutReasonsViewModel(driverRepository, analyticsAgent)
    }
}
