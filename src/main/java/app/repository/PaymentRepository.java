/*
 * Starts a payment: initPayment maps PaymentInfo to a request DTO with FaqMapper, calls
 * PaymentApi.initiatePayment, and converts the response into a PaymentTransaction with the shared
 * PaymentTransactionMapper.
 */
package app.repository;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.PaymentService;
import app.locale.FaqMapper;

import taxi.tap30.api.PaymentApi;
import taxi.tap30.driver.core.entity.PaymentInfo;
import taxi.tap30.driver.core.entity.PaymentTransaction;

public final class PaymentRepository implements PaymentService {
    public final PaymentApi api;

    public final PaymentApi getApi() {
        return this.api;
    }

    public PaymentRepository(PaymentApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");
        this.api = api;
    }

    @Override
    public Single<PaymentTransaction> initPayment(PaymentInfo paymentInfo) {
        Intrinsics.checkParameterIsNotNull(paymentInfo, "paymentInfo");
        // map runs only on success; errors from the API Single pass through unchanged, and an
        // exception thrown inside the mapper becomes an error of the returned Single.
        Single map = this.api.initiatePayment(FaqMapper.mapToInitPaymentRequestDto(paymentInfo)).map(PaymentTransactionMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "api.initiatePayment(mapT…entTransaction)\n        }");
        return map;
    }
}
