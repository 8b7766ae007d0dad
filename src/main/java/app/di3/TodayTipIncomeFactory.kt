package app.di3

import app.tip.GetTodayTipIncome

/**
 * Uses neither scope nor params; every call returns a new GetTodayTipIncome.
 */
internal object TodayTipIncomeFactory : (PHB.NZV, KIF.NZV) -> GetTodayTipIncome {
    override fun invoke(scope: PHB.NZV, params: KIF.NZV): GetTodayTipIncome {
        return GetTodayTipIncome()
    }
}
