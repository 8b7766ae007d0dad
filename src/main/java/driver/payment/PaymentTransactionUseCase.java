/*
 * Runs a payment initiation as a use case. Given PaymentInfo, it asks the PaymentService to init
 * the payment and returns its Single of PaymentTransaction, with the executor and post-execution
 * thread handed to the base class.
 */
package driver.payment;

import kotlin.jvm.internal.Intrinsics;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import domain.UseCase;

import app.drive.data.PaymentService;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.PaymentInfo;
import taxi.tap30.driver.core.entity.PaymentTransaction;

public final class PaymentTransactionUseCase extends UseCase<PaymentTransaction, PaymentInfo> {
    public final PaymentService paymentRepository;

    public PaymentTransactionUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, PaymentService paymentRepository) {
        // The checks run inside the super call's argument, since nothing may execute before super
        // in a Java constructor.
        super(checkArguments(useCaseExecutor, postExecutionThread, paymentRepository), postExecutionThread);
        this.paymentRepository = paymentRepository;
    }

    // Checks the arguments before the super constructor runs.
    private static UseCaseExecutor checkArguments(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, PaymentService paymentRepository) {
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(paymentRepository, "paymentRepository");
        // Returns the executor unchanged so the call can stand in as super's first argument.
        return useCaseExecutor;
    }

    @Override
    public Single<PaymentTransaction> interact(PaymentInfo parameter) {
        PaymentService repository = this.paymentRepository;
        // A null parameter throws before the repository is called.
        if (parameter == null) {
            Intrinsics.throwNpe();
        }
        return repository.initPayment(parameter);
    }
}
