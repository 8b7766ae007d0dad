/*
 * Converts a list of aggregated credit-history entities into Transaction items, one item per
 * entity in the same order. apply walks the input by index and hands each element to
 * mapAggregatedCreditHistory, which turns the entity's date into a Jalali date-time text using the
 * stored Context.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import kotlin.collections.IntIterator;

import android.content.Context;

import app.base.Mapper;

import app.datetime.JalaliDateTimeKt;

import app.ui2.Transaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import taxi.tap30.driver.core.entity.AggregatedCreditHistory;

public final class AggregatedCreditHistoryMapper extends Mapper<List<AggregatedCreditHistory>, List<Transaction>> {
    public final Context context;

    public AggregatedCreditHistoryMapper(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Title and credit histories pass through unchanged; only the date goes through the
     * Context-based Jalali formatter.
     */
    public final Transaction mapAggregatedCreditHistory(AggregatedCreditHistory
    aggregatedCreditHistory) {
        return new Transaction(aggregatedCreditHistory.getTitle(), JalaliDateTimeKt
                .toJalaliDateTimeExpression(aggregatedCreditHistory.getDate(), this.context),
                aggregatedCreditHistory.getCreditHistories());
    }

    @Override
    public List<Transaction> apply(List<AggregatedCreditHistory> list) {
        Intrinsics.checkParameterIsNotNull(list, "creditHistoryList");
        List<Transaction> arrayList = new ArrayList();
        // The loop iterates indices 0 until size, so an empty input yields an empty list, and a
        // list of three yields three transactions built from indices 0, 1 and 2.
        Iterator iterator = RangesKt.until(0, list.size()).iterator();
        while (iterator.hasNext()) {
            arrayList.add(mapAggregatedCreditHistory((AggregatedCreditHistory) list.get(((IntIterator) iterator).nextInt())));
        }
        return arrayList;
    }
}
