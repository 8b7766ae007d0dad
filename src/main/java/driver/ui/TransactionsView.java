/*
 * Declares void callbacks for a Transaction list, an error with no arguments, loading toggles and
 * two completion notices.
 */
package driver.ui;

import java.util.List;

import app.ui2.Transaction;

public interface TransactionsView {
    void showTransactions(List<Transaction> transactions);

    void onError();

    void showLoading();

    void hideLoading();

    void lastPageLoaded();

    void loadFinished();
}
