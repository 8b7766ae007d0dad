/*
 * Declares void callbacks to start and stop loading, show or hide an error, and receive a Course
 * list.
 */
package driver.ui;

import java.util.List;

import taxi.tap30.driver.core.entity.Course;

public interface CoursesView {
    void startLoading();

    void stopLoading();

    void showError();

    void hideError();

    void showCoursesData(List<Course> courses);
}
