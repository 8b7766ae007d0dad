/*
 * Koin factory that builds a TipViewModel from five scope lookups: GetTodayTipIncome,
 * GetTipSummary, DriverStatusStore, EnabledFeaturesStore and Gson. The DefinitionParameters are
 * ignored.
 */
package app.di3

import app.course.EnabledFeaturesStore
import app.drive.data.DriverStatusStore
import app.tip.GetTipSummary
import app.tip.GetTodayTipIncome
import com.google.gson.Gson
import tip.TipViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompositeServiceFactory : (Scope, DefinitionParameters) -> TipViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): TipViewModel {
        // Arguments are resolved left to right in constructor order. The first null lookup throws
        // IllegalStateException with the scope in its message, and the lookups after it are never
        // made, so the TipViewModel is not constructed.
        return TipViewModel(
            scope.get(GetTodayTipIncome::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.get(GetTipSummary::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.get(DriverStatusStore::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.get(EnabledFeaturesStore::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.get(Gson::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
