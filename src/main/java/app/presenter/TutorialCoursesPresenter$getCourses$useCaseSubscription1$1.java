/*
 * Stateless function that takes a CoursesView, rejects a null view and calls stopLoading on it.
 * TutorialCoursesPresenter passes the shared INSTANCE to defer from its doFinally step.
 */
package app.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import driver.ui.CoursesView;

// Stops the loading indicator once the course request ends
public final class TutorialCoursesPresenter$getCourses$useCaseSubscription1$1 extends Lambda implements Function1 {
    public static final TutorialCoursesPresenter$getCourses$useCaseSubscription1$1 INSTANCE = new TutorialCoursesPresenter$getCourses$useCaseSubscription1$1();

    @Override
    public Object invoke(Object o) {
        invoke((CoursesView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(CoursesView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.stopLoading();
    }

    public TutorialCoursesPresenter$getCourses$useCaseSubscription1$1() {
        // Arity 1 tells the Kotlin runtime this function takes one argument.
        super(1);
    }
}
