/*
 * Declares a single call that turns PaymentInfo into a PaymentTransaction, emitted once through an
 * RxJava Single.
 */
package app.drive.data;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.PaymentInfo;
import taxi.tap30.driver.core.entity.PaymentTransaction;

public interface PaymentService {
    Single<PaymentTransaction> initPayment(PaymentInfo paymentInfo);
}
