/*
 * Creates an OptOutReasonsViewModel from a DriverRepository and an AnalyticsAgent resolved in the
 * scope. OptOutReasonsModule registers it as a factory flagged as a view model, so each request
 * builds it anew through this invoke.
 */
package app.di3

import app.driver.diagnostics.AnalyticsAgent
import app.drive.data.DriverRepository
import app.setting.optout.OptOutReasonsViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OptOutReasonsViewModelDefinition : Function2<Scope, DefinitionParameters, OptOutReasonsViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters,
    ): OptOutReasonsViewModel {
        val driverRepository: DriverRepository? =
            scope.get(DriverRepository::class, null, null)
        // An unresolved dependency stops construction with an IllegalStateException. The
        // repository is fetched first, so its absence is reported before the agent is tried.
        if (driverRepository == null) {
            error("$scope is not registered - Koin is null")
        }

        val analyticsAgent: AnalyticsAgent? =
            scope.get(AnalyticsAgent::class, null, null)
        if (analyticsAgent == null) {
            error("$scope is not registered - Koin is null")
        }

        return OptOutReasonsViewModel(driverRepository, analyticsAgent)
    }
}
