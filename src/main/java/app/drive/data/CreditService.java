/*
 * Declares credit reads as RxJava Singles: a single Credit value, and aggregated history requested
 * by page and size.
 */
package app.drive.data;

import io.reactivex.Single;

import java.util.List;

import taxi.tap30.driver.core.entity.AggregatedCreditHistory;
import taxi.tap30.driver.core.entity.Credit;

public interface CreditService {
    Single<Credit> getUserCredit();
    Single<List<AggregatedCreditHistory>> paginateCreditHistory(int page , int size);
}
