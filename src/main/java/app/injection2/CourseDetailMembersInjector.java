package app.injection2;

import app.presenter.VideoStatusPresenter;
import taxi.tap30.driver.ui.controller.CourseDetailController;

/**
 * Fills a CourseDetailController. Passing null throws NullPointerException.
 */
public final class CourseDetailMembersInjector implements PXS.MRR<CourseDetailController> {
    public final TVM.NZV<VideoStatusPresenter> courseDetailPresenterProvider;

    public CourseDetailMembersInjector(TVM.NZV<VideoStatusPresenter> courseDetailPresenterProvider) {
        this.courseDetailPresenterProvider = courseDetailPresenterProvider;
    }

    public static PXS.MRR<CourseDetailController> create(TVM.NZV<VideoStatusPresenter> courseDetailPresenterProvider) {
        return new CourseDetailMembersInjector(courseDetailPresenterProvider);
    }

    @Override
    public void injectMembers(CourseDetailController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            // The field takes the NZV itself; no VideoStatusPresenter is obtained during
            // injection.
            instance.presenterProvider = courseDetailPresenterProvider;
        }
    }
}
