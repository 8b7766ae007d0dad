package app.di3

import app.drive.data.TipSummaryService
import app.tip.GetTipSummary

internal object RepositoryWrapperFactory : (PHB.NZV, KIF.NZV) -> GetTipSummary {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): GetTipSummary {
        // A null TipSummaryService throws; the error text names the scope, not the type.
        return GetTipSummary(
            scope.koin.get(TipSummaryService::class, null, scope, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
