/*
 * Declares void callbacks to show a DetailItem or an error string, and to show or hide loading.
 */
package driver.ui;

import app.ui2.DetailItem;

public interface DetailView {
    void showDetail(DetailItem detailItem);

    void showError(String errorMessage);

    void hideLoading();

    void showLoading();
}
