package app.di3

import app.course.EnabledFeaturesStore
import app.drive.data.DriverStatusStore
import app.tip.GetTipSummary
import app.tip.GetTodayTipIncome
import com.google.gson.Gson
import tip.TipViewModel

internal object CompositeServiceFactory : (PHB.NZV, KIF.NZV) -> TipViewModel {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): TipViewModel {
        // Lookups run in argument order, so the first missing dependency throws and later lookups
        // are skipped.
        return TipViewModel(
            scope.koin.get(GetTodayTipIncome::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.koin.get(GetTipSummary::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.koin.get(DriverStatusStore::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.koin.get(EnabledFeaturesStore::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null"),
            scope.koin.get(Gson::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
