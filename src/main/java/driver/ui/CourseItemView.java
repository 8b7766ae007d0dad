/*
 * Declares void callbacks that take a Course, an int list position, or a URL string.
 */
package driver.ui;

import taxi.tap30.driver.core.entity.Course;

public interface CourseItemView {
    void updateCourse(Course course);

    void applySeenModeAt(int position);

    void openVideoLinkInBrowser(String videoUrl);
}
