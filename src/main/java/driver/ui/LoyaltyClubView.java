/*
 * Declares void callbacks for loading toggles, an error message and a joined notice.
 */
package driver.ui;

public interface LoyaltyClubView {

    void showError(String message);

    void showLoading();

    void hideLoading();

    void showJoinedInLoyaltyClubMessage();
}
