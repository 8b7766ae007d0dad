/*
 * Turns a TipSummary into today's tip income, throwing TipUnavailableException whenever there is
 * nothing to show.
 */
package app.tip;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.TipEarningSummary;
import taxi.tap30.driver.core.entity.TipIncome;
import taxi.tap30.driver.core.entity.TipSummary;
import taxi.tap30.driver.core.entity.TipUnavailableException;
import taxi.tap30.driver.core.entity.TodayTipIncome;

public final class GetTodayTipIncome {
    /**
     * Returns only when the status is tippable, earning and its today entry are non-null, and the
     * amount is non-zero; otherwise it throws. For example, a tippable summary whose today amount
     * is 0 throws, while 1200 yields TodayTipIncome.create(1200, sinceTimeStamp, status message).
     */
    public final TodayTipIncome execute(TipSummary tipSummary) throws TipUnavailableException {
        TipIncome tipIncome;
        Intrinsics.checkParameterIsNotNull(tipSummary, "tipSummary");
        TipSummary tippableSummary = null;
        if (tipSummary.getStatus().isTippable()) {
            tippableSummary = tipSummary;
        }
        if (tippableSummary != null) {
            TipEarningSummary earning = tippableSummary.getEarning();
            if (earning != null && (tipIncome = earning.getToday()) != null) {
                if (!(tipIncome.getAmount() != 0)) {
                    tipIncome = null;
                }
                if (tipIncome != null) {
                    return TodayTipIncome.create(tipIncome.getAmount(), tipIncome.getSinceTimeStamp(), tipSummary.getStatus().getMessage());
                }
            }
        }
        throw new TipUnavailableException();
    }
}
