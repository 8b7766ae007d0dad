package app.drive.data;

import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.TipSummary;

public interface TipSummaryService {
    /**
     * Suspend function; the Object is the TipSummary or the suspension marker.
     */
    Object getTipSummary(Continuation<? super TipSummary> $completion);
}
