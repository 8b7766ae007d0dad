/*
 * Stateless function that rejects a null CoursesView and calls startLoading on it.
 * TutorialCoursesPresenter passes the shared INSTANCE to defer from doOnSubscribe, so it is queued
 * as the request starts.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import driver.ui.CoursesView;

// Starts the loading indicator when the course request is subscribed
public final class TutorialCoursesPresenter$getCourses$useCaseSubscription3$1 extends Lambda implements Function1 {
    public static final TutorialCoursesPresenter$getCourses$useCaseSubscription3$1 INSTANCE = new TutorialCoursesPresenter$getCourses$useCaseSubscription3$1();

    @Override
    public Object invoke(Object o) {
        // Bridges the untyped Function1 call to the typed method; an argument that is not a
        // CoursesView fails the cast.
        invoke((CoursesView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CoursesView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.startLoading();
    }

    public TutorialCoursesPresenter$getCourses$useCaseSubscription3$1() {
        super(1);
    }
}
