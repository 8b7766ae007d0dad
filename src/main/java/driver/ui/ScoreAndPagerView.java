/*
 * Declares void callbacks for loading and error toggles, an int score and a CourseItem list.
 */
package driver.ui;

import java.util.List;

import app.ui2.CourseItem;

public interface ScoreAndPagerView {
    void showLoading();

    void showError();

    void hideLoading();

    void hideError();

    void setScore(int driverScore);

    void setUpViewPager(List<CourseItem> coursesList);
}
