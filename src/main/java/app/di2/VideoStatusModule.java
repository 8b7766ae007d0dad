package app.di2;

import app.course.CourseVideoStatusUpdater;
import app.drive.data.TutorialHintService;
import app.support.UpdateVideoStatus;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

/**
 * Providers of the course detail screen. Each call builds a new use case.
 */
public class VideoStatusModule {

    public UpdateVideoStatus updateVideoStatus(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, TutorialHintService supportRepository, CourseVideoStatusUpdater tutorialDataStore) {
        return new UpdateVideoStatus(useCaseExecutor, postExecutionThread, supportRepository, tutorialDataStore);
    }
}
