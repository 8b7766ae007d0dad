/*
 * Presents the driver's credit balance and starts top-up payments. The credit is fetched through
 * loadUserCredit, which runs on every view attach and again after a successful transaction.
 * onPayClicked checks the amount against a fixed minimum. It then asks the payment use case for a
 * transaction and defers navigation to a payment URL built from that transaction's URL and token.
 * Both remote calls send failures to reportError, which logs the error and defers a parsed error
 * to the view. All view updates except hideError and belowMinimumCreditCharge are wrapped in
 * action objects and passed to defer.
 */
package app.presenter;

import credit.usecases.GetUserCreditUseCase;
import core.errors.ThrowableParser;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import core.mvp.BasePresenter;
import driver.payment.PaymentTransactionUseCase;
import taxi.tap30.driver.core.entity.Credit;
import taxi.tap30.driver.core.entity.PaymentInfo;
import taxi.tap30.driver.core.entity.PaymentSource;
import taxi.tap30.driver.core.entity.PaymentTransaction;
import timber.log.Timber;
import driver.ui.CreditChargeView;

public final class CreditPresenter extends BasePresenter<CreditChargeView> {
    /**
     * Smallest amount onPayClicked will send to the payment use case; it is set once in the
     * constructor and never changes.
     */
    public final int minimumCharge;
    public final GetUserCreditUseCase userCredit;
    public final PaymentTransactionUseCase paymentTransaction;
    public final ThrowableParser errorParser;

    public CreditPresenter(GetUserCreditUseCase getUserCredit, PaymentTransactionUseCase getPaymentTransaction, ThrowableParser errorParser) {
        Intrinsics.checkParameterIsNotNull(getUserCredit, "getUserCredit");
        Intrinsics.checkParameterIsNotNull(getPaymentTransaction, "getPaymentTransaction");
        Intrinsics.checkParameterIsNotNull(errorParser, "errorParser");
        this.userCredit = getUserCredit;
        this.paymentTransaction = getPaymentTransaction;
        this.errorParser = errorParser;
        // With this value, a pay request of 999 is rejected and one of 1000 goes ahead.
        this.minimumCharge = 1000;
    }

    public final void loadUserCredit() {
        // The credit use case takes no input here, so null is passed as its parameter.
        addSubscription(this.userCredit.execute(null).subscribe(new Consumer<Credit>() {
            @Override
            public final void accept(Credit credit) {
                // The first component of Credit is taken as a String and handed to setCredit
                // unchanged.
                final String amount = credit.component1();
                final class SetCreditAction implements Function1<CreditChargeView, Unit> {

                    @Override
                    public final Unit invoke(CreditChargeView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // The action ignores the view it is given and reads getView again, so
                        // setCredit runs only if a view is attached when the action actually runs.
                        CreditChargeView view  = CreditPresenter.this.getView();
                        if (view != null) {
                            view.setCredit(amount);
                        }
                        return Unit.INSTANCE;
                    }
                }
                CreditPresenter.this.defer(new SetCreditAction());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                CreditPresenter creditPresenter = CreditPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Every credit-load failure is logged and shown through reportError with this
                // fixed prefix.
                creditPresenter.reportError("An error occurred trying to get user credit", it);
            }
        }));
    }

    /**
     * The amount is compared with minimumCharge before any network work, so rejected amounts never
     * create a transaction.
     */
    public final void onPayClicked(int amount) {
        CreditChargeView view = getView();
        if (view != null) {
            // Any earlier error is cleared first, so a new attempt starts without a stale message,
            // whether it is then rejected or sent.
            view.hideError();
        }
        // Strictly-less comparison: an amount equal to minimumCharge passes. Zero and negative
        // amounts are always rejected here.
        if (amount < this.minimumCharge) {
            CreditChargeView view2 = getView();
            if (view2 != null) {
                // Called directly rather than through defer, and only when a view is attached at
                // that moment.
                view2.belowMinimumCreditCharge();
            }
        } else {
            // The amount is paired with PaymentSource.APP to build the payment request; the
            // returned transaction supplies both the page address and the token.
            addSubscription(this.paymentTransaction.execute(new PaymentInfo(amount, PaymentSource.APP)).subscribe(new Consumer<PaymentTransaction>() {
                @Override
                public final void accept(PaymentTransaction payable) {
                    // The first two components of PaymentTransaction are read as the payment URL
                    // and the token.
                    final String paymentUrl = payable.component1();
                    final String token = payable.component2();
                    // Opens the payment page with the transaction token as a query parameter
                    final class NavigateToPaymentPageAction implements Function1<CreditChargeView, Unit> {

                        @Override
                        public final Unit invoke(CreditChargeView it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            // For a payment URL of P and a token of T, the view is sent to
                            // "P?token=T".
                            it.navigateToPaymentPage(paymentUrl + "?token=" + token);
                            return Unit.INSTANCE;
                        }
                    }
                    CreditPresenter.this.defer(new NavigateToPaymentPageAction());
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    CreditPresenter creditPresenter = CreditPresenter.this;
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // Transaction failures share reportError with credit failures and differ only
                    // in the message prefix.
                    creditPresenter.reportError("An error occurred trying to get payment transaction", it);
                }
            }));
        }
    }

    /**
     * Reloads the credit so the shown balance reflects the payment, then defers the success
     * message.
     */
    public final void transactionWasSuccess() {
        loadUserCredit();
        final class ShowSuccessMessageAction implements Function1<CreditChargeView, Unit> {

            @Override
            public final Unit invoke(CreditChargeView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Like the credit action, this reads getView again and does nothing if no view is
                // attached when it runs.
                CreditChargeView view = CreditPresenter.this.getView();
                if (view != null) {
                    view.showTransactionWasSuccessMessage();
                }
                return Unit.INSTANCE;
            }
        }
        defer(new ShowSuccessMessageAction());
    }

    @Override
    public void onViewAttached(CreditChargeView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewAttached(view);
        loadUserCredit();
    }

    /**
     * The log line is message, then " , ", then error.getMessage(), for example "An error occurred
     * trying to get user credit , timeout". A Throwable without a message logs "null" in that
     * place.
     */
    public final void reportError(String message, final Throwable error) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(message);
        stringBuilder.append(" , ");
        stringBuilder.append(error.getMessage());
        Timber.e(stringBuilder.toString());
        final class ShowErrorAction implements Function1<CreditChargeView, Unit> {

            @Override
            public final Unit invoke(CreditChargeView it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                CreditChargeView view = CreditPresenter.this.getView();
                if (view != null) {
                    // The view gets the parser's output for the original Throwable, not the logged
                    // text.
                    view.onError(CreditPresenter.this.errorParser.parse(error));
                }
                return Unit.INSTANCE;
            }
        }
        defer(new ShowErrorAction());
    }
}
