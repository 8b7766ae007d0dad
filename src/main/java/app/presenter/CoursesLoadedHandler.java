/*
 * Receives the course list fetched after a video was marked seen and, for each course whose id
 * equals the stored courseId, defers an ApplySeenModeAction to the presenter's view.
 */
package app.presenter;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.orhanobut.logger.Logger;
import taxi.tap30.driver.core.entity.Course;

final class CoursesLoadedHandler implements Consumer<List<? extends Course>> {
    private final VideoStatusPresenter presenter;
    private final String courseId;
    /**
     * Package-visible so ApplySeenModeAction can read position and link straight from this
     * handler.
     */
    final int position;
    final String link;

    public final void accept(List<? extends Course> courses) {
        Logger.d("Update video status as seen successfully....");
        for (Course it : courses) {
            // areEqual tolerates null ids; duplicate matches each get their own action, and no
            // match leaves the view untouched.
            if (Intrinsics.areEqual(it.getId(), courseId)) {
                presenter.defer(new ApplySeenModeAction(it, this));
            }
        }
    }

    CoursesLoadedHandler(VideoStatusPresenter presenter, String courseId, int position, String link) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.position = position;
        this.link = link;
    }
}
