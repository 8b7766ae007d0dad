/*
 * Declares void callbacks for a loading toggle, a ticket count, FAQ categories, an empty state,
 * errors, dialing and an SOS dialog.
 */
package driver.ui;

import java.util.List;

import taxi.tap30.driver.core.entity.FaqCategory;
import taxi.tap30.driver.core.entity.SosAdditionalInfo;

public interface SosView {

    void updateLoadingMode(boolean enableLoading);

    /**
     * Receives a plain int, and nothing in this contract limits it to values of zero or more.
     */
    void showTicketsCount(int size);

    void showFaqList(List<FaqCategory> faqCategories);

    void showEmpty();

    void showError(String message);

    void callSupport(String dialNumber);

    void navigateToSosDialog(SosAdditionalInfo extras);
}
