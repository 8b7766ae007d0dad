/*
 * Dagger factory for UpdateVideoStatus, built by VideoStatusModule.updateVideoStatus from an
 * executor, a post-execution thread, a TutorialHintService and a CourseVideoStatusUpdater. The
 * constructor only stores the module and four providers; get() resolves each provider in that
 * order and passes the values on, so the module runs once per get().
 */
package app.di2;

import app.course.CourseVideoStatusUpdater;
import app.drive.data.TutorialHintService;
import app.support.UpdateVideoStatus;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoStatusFactory implements Factory<UpdateVideoStatus> {
    public final VideoStatusModule module;

    public final Provider<UseCaseExecutor> useCaseExecutorProvider;

    public final Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Provider of the TutorialHintService passed third to updateVideoStatus.
     */
    public final Provider<TutorialHintService> driverRepositoryProvider;

    /**
     * Provider of the CourseVideoStatusUpdater passed last to updateVideoStatus.
     */
    public final Provider<CourseVideoStatusUpdater> tutorialDataStoreProvider;

    public VideoStatusFactory(VideoStatusModule module, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TutorialHintService> driverRepositoryProvider, Provider<CourseVideoStatusUpdater> tutorialDataStoreProvider) {
        this.module = module;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.tutorialDataStoreProvider = tutorialDataStoreProvider;
    }

    @Override
    public UpdateVideoStatus get() {
        // A null from the module throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(
                module.updateVideoStatus(useCaseExecutorProvider.get(), postExecutionThreadProvider.get(), driverRepositoryProvider.get(), tutorialDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UpdateVideoStatus> create(VideoStatusModule module, Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TutorialHintService> driverRepositoryProvider, Provider<CourseVideoStatusUpdater> tutorialDataStoreProvider) {
        return new VideoStatusFactory(module, useCaseExecutorProvider, postExecutionThreadProvider, driverRepositoryProvider, tutorialDataStoreProvider);
    }
}
