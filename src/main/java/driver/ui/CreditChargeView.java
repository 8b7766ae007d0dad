/*
 * Declares void callbacks that receive a payment link, an error message or a balance, plus two
 * argument-free notices.
 */
package driver.ui;

public interface CreditChargeView {
    void navigateToPaymentPage(String paymentLink);

    void onError(String message);

    /**
     * The balance arrives as a String rather than a numeric type.
     */
    void setCredit(String balance);

    void hideError();

    void belowMinimumCreditCharge();

    void showTransactionWasSuccessMessage();
}
