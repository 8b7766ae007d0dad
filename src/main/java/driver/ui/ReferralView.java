/*
 * Declares void callbacks for referred users, rewards, messages, a phone number, errors and
 * several loading states.
 */
package driver.ui;

import java.util.List;

import taxi.tap30.driver.core.entity.ReferralReward;
import taxi.tap30.driver.core.entity.ReferredUser;

public interface ReferralView {
    void showError(String message);

    void showUsers(List<ReferredUser> referredUserList);

    void showLoading();

    void hideLoading();

    /**
     * Unlike showError, this one receives the raw Throwable, so the implementer must get any
     * message from it.
     */
    void showReferralError(Throwable t);

    void callToReferralUser(String phoneNumber);

    void showDriverAlreadyReferred();

    void showReferralReward(ReferralReward referralReward);

    void showReferralSubmissionSuccess(String message);

    void showMessage(String referralMessage);

    /**
     * Both toggles take a boolean, while showLoading and hideLoading are separate calls.
     */
    void toggleLoadingMore(boolean isLoading);

    void toggleReferDriverLoading(boolean b);
}
