package app.tip

import taxi.tap30.driver.core.entity.TipSummary
import taxi.tap30.driver.core.entity.TipUnavailableException
import taxi.tap30.driver.core.entity.TodayTipIncome

class GetTodayTipIncome {
    /**
     * Throws TipUnavailableException unless the status is tippable and today's income exists with
     * a nonzero amount. For example, a tippable summary whose amount today is 0 still throws.
     */
    fun execute(tipSummary: TipSummary): TodayTipIncome {
        val tipIncome = tipSummary.takeIf { it.status.isTippable() }
            ?.earning?.today
            ?.takeIf { it.amount != 0 }
            ?: throw TipUnavailableException()
        // The message comes from the summary's status, not from the income entry.
        return TodayTipIncome(tipIncome.amount, tipIncome.sinceTimeStamp, tipSummary.status.message)
    }
}
