/*
 * Declares void callbacks for loading states and FaqRating display; two of them take the FaqRating
 * itself.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.FaqRating;

public interface FaqRatingView2 {
    void hideSkeletonLoading();

    void showRating(FaqRating faqRating);

    void showLoading();

    void hideFaqRating();

    void showRatingLoading(FaqRating faqRating);

    void showRatingFailure(String errorText);
}
