package app.course;

import java.util.ArrayList;
import java.util.List;

import taxi.tap30.driver.core.entity.Course;
import taxi.tap30.driver.core.entity.Video;

/**
 * In-memory store of the tutorial courses. Marking a video as seen saves a new list in which that
 * video of that course is seen; the other courses and videos stay as they are.
 */
public final class CourseVideoStatusUpdater extends BaseStore<List<? extends Course>> {

    public final void updateVideoStatus(String videoId, String courseId) {
        List<? extends Course> courses = getModel();
        if (courses == null) {
            return;
        }
        List<Course> updated = new ArrayList<>(courses.size());
        for (Course course : courses) {
            if (!course.getId().equals(courseId)) {
                updated.add(course);
                continue;
            }
            List<Video> videos = new ArrayList<>(course.getVideos().size());
            for (Video video : course.getVideos()) {
                videos.add(video.getId().equals(videoId)
                        ? new Video(video.getId(), video.getTitle(), video.getLink(), video.getThumbnailLink(), true)
                        : video);
            }
            updated.add(new Course(course.getId(), course.getTitle(), course.getImageLink(), videos));
        }
        save(updated);
    }
}
