/*
 * Loads the tip summary by delegating to TipSummaryService.getTipSummary; that TipSummary is the
 * input GetTodayTipIncome works on.
 */
package app.tip;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.TipSummaryService;

import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.TipSummary;

public final class GetTipSummary {
    public final TipSummaryService tipRepository;

    public GetTipSummary(TipSummaryService tipSummaryService) {
        Intrinsics.checkParameterIsNotNull(tipSummaryService, "tipRepository");
        this.tipRepository = tipSummaryService;
    }

    /**
     * Passes the continuation straight through, so the return is the TipSummary or the
     * coroutine-suspended marker.
     */
    public final Object execute(Continuation<? super TipSummary> continuation) {
        return this.tipRepository.getTipSummary(continuation);
    }
}
