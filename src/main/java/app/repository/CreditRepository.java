/*
 * Serves credit requests by calling the remote credit API and turning each response into domain
 * objects through Rx map steps. Each public method builds a Single from the API call and attaches
 * a shared stateless mapper instance, so no data is kept between calls, and the result is checked
 * for null before it is returned.
 */
package app.repository;

import app.drive.data.CreditService;
import app.dto.AggregatedCreditHistoryDto;
import app.dto.ApiResponse;
import app.dto.CreditData;
import app.dto.CreditHistoryData;
import app.locale.DtoMapper;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import taxi.tap30.api.CreditApi;
import taxi.tap30.driver.core.entity.AggregatedCreditHistory;
import taxi.tap30.driver.core.entity.Credit;

/**
 * Give data layer implementation for credit related requests
 */
public final class CreditRepository implements CreditService {
    public final CreditApi creditApi;

    public CreditRepository(@NotNull CreditApi api) {
        // Throws at construction if the client is null, so later calls never see a null client.
        Intrinsics.checkParameterIsNotNull(api, "api");
        creditApi = api;
    }

    @NotNull
    @Override
    public Single<Credit> getUserCredit() {
        // The mapper unwraps the response envelope and converts only its credit part; API errors
        // skip map and reach the subscriber as errors.
        Single<Credit> single = creditApi.getUserCredit().map(CreditMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "api.getUserCredit().map \u2026it.data.credit)\n        }");
        return single;
    }

    /**
     * For example page 3 with size 20 asks for offset 40 and 20 entries, and page 1 gives offset
     * 0.
     */
    @NotNull
    @Override
    public Single<List<AggregatedCreditHistory>> paginateCreditHistory(int page, int size) {
        // Pages start at 1; the API takes the offset of the page's first entry and the page size.
        Single<List<AggregatedCreditHistory>> single = creditApi
                .getUserCreditHistory((page - 1) * size, size)
                .map(CreditHistoryMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "api.getUserCreditHistory\u2026)\n            }\n        }");
        return single;
    }

    /**
     * Stateless converter shared through INSTANCE; the untyped apply casts its argument to
     * ApiResponse and delegates to the typed overload, so any other input type fails with
     * ClassCastException.
     */
    public static final class CreditMapper<T, R> implements Function {
        public static final CreditMapper INSTANCE = new CreditMapper<>();

        @Override
        public Object apply(Object o) {
            return apply((ApiResponse) o);
        }

        public final Credit apply(@NotNull ApiResponse<CreditData> response) {
            Intrinsics.checkParameterIsNotNull(response, "it");
            return DtoMapper.mapToCredit(response.getData().getCredit());
        }
    }

    public static final class CreditHistoryMapper<T, R> implements Function {
        public static final CreditHistoryMapper INSTANCE = new CreditHistoryMapper<>();

        @Override
        public Object apply(Object o) {
            return apply((ApiResponse) o);
        }

        @NotNull
        public final ArrayList<AggregatedCreditHistory> apply(@NotNull ApiResponse<CreditHistoryData> response) {
            Intrinsics.checkParameterIsNotNull(response, "it");
            // Converts each history entry in order into a fresh list, so an empty history yields
            // an empty list rather than null.
            Iterable<AggregatedCreditHistoryDto> creditHistories = response.getData().getCreditHistories();
            ArrayList<AggregatedCreditHistory> arrayList = new ArrayList<>();
            for (AggregatedCreditHistoryDto it : creditHistories) {
                arrayList.add(DtoMapper.mapToAggregatedCreditHistory(it));
            }
            return arrayList;
        }
    }
}
