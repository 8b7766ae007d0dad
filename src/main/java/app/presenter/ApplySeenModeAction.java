/*
 * Runs against a CourseItemView once the course list reloads: marks the item at the handler's
 * position as seen, opens the handler's link in the browser, then hands the view the matching
 * course.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import driver.ui.CourseItemView;
import taxi.tap30.driver.core.entity.Course;

final class ApplySeenModeAction extends Lambda<Unit> implements Function1<CourseItemView, Unit> {
    private final Course course;
    private final CoursesLoadedHandler handler;

    public final Unit invoke(CourseItemView receiver) {
        receiver.applySeenModeAt(handler.position);
        receiver.openVideoLinkInBrowser(handler.link);
        receiver.updateCourse(course);
        return Unit.INSTANCE;
    }

    ApplySeenModeAction(Course course, CoursesLoadedHandler handler) {
        // Gives the Kotlin Lambda base an arity of one.
        super(1);
        this.course = course;
        this.handler = handler;
    }
}
