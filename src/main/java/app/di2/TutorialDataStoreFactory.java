/*
 * Dagger factory for CourseVideoStatusUpdater: each get() calls
 * TutorialDataStoreModule.provideTutorialDataStore with no inputs and throws NullPointerException
 * if that returns null; create() only wraps the module, and nothing is cached between calls.
 */
package app.di2;

import app.course.CourseVideoStatusUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialDataStoreFactory implements Factory<CourseVideoStatusUpdater> {
    public final TutorialDataStoreModule module;

    public TutorialDataStoreFactory(TutorialDataStoreModule module) {
        this.module = module;
    }

    @Override
    public CourseVideoStatusUpdater get() {
        return Preconditions.checkNotNull(
                module.provideTutorialDataStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CourseVideoStatusUpdater> create(TutorialDataStoreModule module) {
        return new TutorialDataStoreFactory(module);
    }
}
