/*
 * Marks a tutorial video as seen, then reloads the tutorial courses and hands the result to
 * CoursesLoadedHandler to update the matching item view.
 */
package app.presenter;

import app.support.GetTutorialCourses;
import app.support.UpdateVideoStatus;
import kotlin.Pair;
import core.mvp.BasePresenter;
import driver.ui.CourseItemView;

public final class VideoStatusPresenter extends BasePresenter<CourseItemView> {
    private final UpdateVideoStatus updateVideoStatusUseCase;
    private final GetTutorialCourses getTutorialCoursesUseCase;

    public VideoStatusPresenter(UpdateVideoStatus updateVideoStatus, GetTutorialCourses getTutorialCourses) {
        updateVideoStatusUseCase = updateVideoStatus;
        getTutorialCoursesUseCase = getTutorialCourses;
    }

    public void updateVideoStatus(String videoId, int position, String link, String courseId) {
        // andThen starts the course fetch only after the update completes, and a failure in either
        // step reaches VideoSeenErrorLogger, so a failed reload is logged as a failed seen update.
        addSubscription(updateVideoStatusUseCase.execute(new Pair<String, String>(videoId, courseId))
                .andThen(getTutorialCoursesUseCase.execute(null))
                .subscribe(new CoursesLoadedHandler(this, courseId, position, link), new VideoSeenErrorLogger(videoId)));
    }
}
