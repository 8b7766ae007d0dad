/*
 * Presenter that loads tutorial courses each time a CoursesView attaches. getCourses runs the
 * GetTutorialCourses use case and registers the subscription with addSubscription. Every view
 * update goes through defer: startLoading on subscribe, hideError then showCoursesData on success,
 * showError on failure, and stopLoading when the request ends. The success and error functions
 * look the view up through getView() and skip the call when it is null.
 */
package app.presenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.orhanobut.logger.Logger;
import core.mvp.BasePresenter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.support.GetTutorialCourses;
import driver.ui.CoursesView;

import taxi.tap30.driver.core.entity.Course;

public final class TutorialCoursesPresenter extends BasePresenter<CoursesView> {
    public final GetTutorialCourses getTutorialCourses;

    public TutorialCoursesPresenter(GetTutorialCourses getTutorialCourses) {
        Intrinsics.checkParameterIsNotNull(getTutorialCourses, "getTutorialCourses");
        this.getTutorialCourses = getTutorialCourses;
    }

    public final void getCourses() {
        // execute is called with null as its argument. RxJava runs doOnSubscribe when the
        // subscription starts, and runs doFinally after the success or error consumer returns or
        // on dispose. As a result, stopLoading is deferred after the data or error update.
        addSubscription(this.getTutorialCourses.execute(null).doFinally(new Action() {
            @Override
            public final void run() {
                TutorialCoursesPresenter.this.defer(TutorialCoursesPresenter$getCourses$useCaseSubscription1$1.INSTANCE);
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                TutorialCoursesPresenter.this.defer(TutorialCoursesPresenter$getCourses$useCaseSubscription3$1.INSTANCE);
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                accept((List) o);
            }

            // The typed overload receives the list from the bridging accept above and passes it to
            // the view unchanged, even when it is empty.
            public final void accept(List<Course> courses) {
                // Clears the error state and hands the loaded courses to the view
                final class ShowCourses extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((CoursesView) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * The argument it is used only for the null check; the view is looked up again
                     * through getView(). hideError runs before showCoursesData, so the error state
                     * is cleared before data appears.
                     */
                    public final void invoke(CoursesView it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        CoursesView view = TutorialCoursesPresenter.this.getView();
                        if (view != null) {
                            view.hideError();
                        }
                        CoursesView view1 = TutorialCoursesPresenter.this.getView();
                        if (view1 != null) {
                            List list = courses;
                            Intrinsics.checkExpressionValueIsNotNull(list, "courses");
                            view1.showCoursesData(list);
                        }
                    }

                    public ShowCourses() {
                        super(1);
                    }
                }
                TutorialCoursesPresenter.this.defer(new ShowCourses());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                // Only this fixed message is logged; e does not change which update is deferred.
                Logger.e("Unable to get tutorial courses");
                // Shows the error state on the current view
                final class ShowError extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        invoke((CoursesView) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * The passed view is only null-checked. showError goes to whatever getView()
                     * returns at that moment, and nothing happens if that is null.
                     */
                    public final void invoke(CoursesView ignored) {
                        Intrinsics.checkParameterIsNotNull(ignored, "<anonymous parameter 0>");
                        CoursesView view = TutorialCoursesPresenter.this.getView();
                        if (view != null) {
                            view.showError();
                        }
                    }

                    public ShowError() {
                        super(1);
                    }
                }
                TutorialCoursesPresenter.this.defer(new ShowError());
            }
        }));
    }

    @Override
    public void onViewAttached(CoursesView coursesView) {
        Intrinsics.checkParameterIsNotNull(coursesView, "view");
        // The base attach step runs before getCourses, and every attach issues a new request.
        super.onViewAttached(coursesView);
        getCourses();
    }
}
