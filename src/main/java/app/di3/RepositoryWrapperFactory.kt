/*
 * Koin factory that builds a GetTipSummary use case over the TipSummaryService resolved from the
 * scope. A null lookup throws IllegalStateException, and the parameters are ignored.
 */
package app.di3

import app.drive.data.TipSummaryService
import app.tip.GetTipSummary
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RepositoryWrapperFactory : (Scope, DefinitionParameters) -> GetTipSummary {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetTipSummary {
        return GetTipSummary(
            scope.get(TipSummaryService::class, null, null)
                ?: throw IllegalStateException("$scope is not registered - Koin is null")
        )
    }
}
