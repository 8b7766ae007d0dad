/*
 * Koin factory that returns a new GetTodayTipIncome on each call, with no dependencies taken from
 * the scope.
 */
package app.di3

import app.tip.GetTodayTipIncome
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TodayTipIncomeFactory : (Scope, DefinitionParameters) -> GetTodayTipIncome {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetTodayTipIncome {
        return GetTodayTipIncome()
    }
}
