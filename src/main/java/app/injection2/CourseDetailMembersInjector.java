/*
 * Hands a course detail controller the provider for its VideoStatusPresenter, acting as a Dagger
 * members injector. The provider itself is stored rather than a presenter, so the controller
 * decides when and how often to obtain one.
 */
package app.injection2;

import app.presenter.VideoStatusPresenter;
import taxi.tap30.driver.ui.controller.CourseDetailController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseDetailMembersInjector implements MembersInjector<CourseDetailController> {
    public final Provider<VideoStatusPresenter> courseDetailPresenterProvider;

    public CourseDetailMembersInjector(Provider<VideoStatusPresenter> courseDetailPresenterProvider) {
        this.courseDetailPresenterProvider = courseDetailPresenterProvider;
    }

    public static MembersInjector<CourseDetailController> create(Provider<VideoStatusPresenter> courseDetailPresenterProvider) {
        return new CourseDetailMembersInjector(courseDetailPresenterProvider);
    }

    @Override
    public void injectMembers(CourseDetailController instance) {
        // A null target is rejected with an exception rather than skipped, so a missed injection
        // fails at this call and not later.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            instance.presenterProvider = courseDetailPresenterProvider;
        }
    }
}
