package app.presenter;

import app.support.GetTutorialCourses;

/**
 * Builds a new TutorialCoursesPresenter per get(), reading the GetTutorialCourses provider when
 * get() runs.
 */
public final class TutorialCoursesPresenterFactory implements UQO.MRR<TutorialCoursesPresenter> {
    public final PXS.MRR<TutorialCoursesPresenter> membersInjector;
    public final TVM.NZV<GetTutorialCourses> getTutorialCoursesProvider;

    public TutorialCoursesPresenterFactory(PXS.MRR<TutorialCoursesPresenter> membersInjector, TVM.NZV<GetTutorialCourses> getTutorialCoursesProvider) {
        this.membersInjector = membersInjector;
        this.getTutorialCoursesProvider = getTutorialCoursesProvider;
    }

    public static UQO.MRR<TutorialCoursesPresenter> create(PXS.MRR<TutorialCoursesPresenter> membersInjector, TVM.NZV<GetTutorialCourses> getTutorialCoursesProvider) {
        return new TutorialCoursesPresenterFactory(membersInjector, getTutorialCoursesProvider);
    }

    @Override
    public TutorialCoursesPresenter get() {
        // Members are injected after the constructor returns, not before.
        return UQO.HUI.injectMembers(this.membersInjector, new TutorialCoursesPresenter(this.getTutorialCoursesProvider.get()));
    }
}
