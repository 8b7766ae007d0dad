/*
 * Builds TutorialCoursesPresenter for Dagger. Each get() takes one GetTutorialCourses from its
 * Provider, passes it to the presenter constructor, then applies the stored MembersInjector and
 * returns the injected instance.
 */
package app.presenter;

import app.support.GetTutorialCourses;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class TutorialCoursesPresenterFactory implements Factory<TutorialCoursesPresenter> {
    public final MembersInjector<TutorialCoursesPresenter> membersInjector;
    public final Provider<GetTutorialCourses> getTutorialCoursesProvider;

    public TutorialCoursesPresenterFactory(MembersInjector<TutorialCoursesPresenter> membersInjector, Provider<GetTutorialCourses> getTutorialCoursesProvider) {
        this.membersInjector = membersInjector;
        this.getTutorialCoursesProvider = getTutorialCoursesProvider;
    }

    public static Factory<TutorialCoursesPresenter> create(MembersInjector<TutorialCoursesPresenter> membersInjector, Provider<GetTutorialCourses> getTutorialCoursesProvider) {
        return new TutorialCoursesPresenterFactory(membersInjector, getTutorialCoursesProvider);
    }

    @Override
    public TutorialCoursesPresenter get() {
        // Every call creates a new presenter and queries the provider again, so whether
        // GetTutorialCourses is shared depends on its binding.
        return MembersInjectors.injectMembers(this.membersInjector, new TutorialCoursesPresenter(this.getTutorialCoursesProvider.get()));
    }
}
