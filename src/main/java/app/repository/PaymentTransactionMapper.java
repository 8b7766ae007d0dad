/*
 * RxJava mapping function from an API response to a PaymentTransaction. The raw apply casts its
 * input and delegates to the typed apply, which takes the transaction out of the response data and
 * converts it with DtoMapper. It holds no state, so one INSTANCE is shared.
 */
package app.repository;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.dto.ApiResponse;
import app.dto.PaymentResponseDto;
import app.locale.DtoMapper;

import taxi.tap30.driver.core.entity.PaymentTransaction;

public final class PaymentTransactionMapper<T, R> implements Function {
    public static final PaymentTransactionMapper INSTANCE = new PaymentTransactionMapper<>();

    @Override
    public Object apply(Object o) {
        // Any input that is not an ApiResponse throws ClassCastException here.
        return apply((ApiResponse) o);
    }

    public final PaymentTransaction apply(ApiResponse<PaymentResponseDto> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return DtoMapper.mapToPaymentTransaction(it.getData().getPaymentTransaction());
    }
}
