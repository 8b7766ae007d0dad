/*
 * Shows a list of tutorial courses with a total score as a percentage, and moves between loading,
 * error and data states through the CoursesView callbacks. The screen's presenter is handled by
 * presenterDelegate: onCreateView initializes it with presenterFactory, onAttach attaches this
 * view, onDetach detaches it and onDestroy destroys it. onViewCreated sets the title and builds
 * the course adapter. Tapping a course pushes a CourseDetailController. The view fields and the
 * back and retry clicks are set up by TutorialController_ViewBinding.
 */
package taxi.tap30.driver.ui.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter;
import app.driver.build.res.R;
import app.injection2.TutorialLoaderBinder;
import app.navigation3.BaseController;
import app.presenter.TutorialCoursesPresenter;
import app.scope3.TutorialBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import driver.ui.CoursesView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import app.subcomponent.ControllerComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.navigation5.IntentHelper;

import taxi.tap30.driver.core.entity.Course;
import taxi.tap30.driver.core.entity.ModelsExtentionsKt;
import javax.inject.Provider;

/**
 * Controller class for presenting tutorial info screen.
 */
public final class TutorialController extends
        BaseController<ControllerComponent> implements CoursesView {

    /**
     * Filled by TutorialController_ViewBinding from the inflated layout. Its unbind sets each of
     * these back to null.
     */
    @BindView(R.id.recyclerview_tutorial_courses)
    public RecyclerView coursesRecyclerView;
    @BindView(R.id.textview_tutorial_totalscore)
    public TextView totalScoreTextView;
    @BindView(R.id.progressbar_tutorial_totalscore)
    public ProgressBar totalScoreProgressBar;
    @BindView(taxi.tap30.api.R.id.page_title)
    public TextView titleTextView;
    @BindView(R.id.linearlayout_tutorial_info)
    public LinearLayout infoContainer;
    @BindView(R.id.shimmerLayout_tutorial)
    public ShimmerLayout loadingView;
    @BindView(R.id.error)
    public ConstraintLayout errorLayout;

    /**
     * Read through getPresenter, which throws while this is still null, so onRetryClicked needs it
     * set first.
     */
    public TutorialCoursesPresenter presenter;
    /**
     * Stays null until setupCourseList runs in onViewCreated, which is why showCoursesData,
     * startLoading and stopLoading check it before use.
     */
    public CourseAdapter courseAdapter;
    /**
     * Owns the presenter's lifecycle through initialize, attachView, detachView and destroy,
     * called in that order by the lifecycle overrides below.
     */
    public TutorialLoaderBinder presenterDelegate = new TutorialLoaderBinder();
    /**
     * Given to presenterDelegate.initialize in onCreateView, so it must be set before the view is
     * created.
     */
    public Provider<TutorialCoursesPresenter> presenterFactory;

    public final void setupCourseList() {
        // Keeps the RecyclerView out of nested scrolling with any enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(coursesRecyclerView, false);
        // A new adapter is made on each call. Item selections reach CourseSelectListener, which
        // opens the course detail screen.
        courseAdapter = new CourseAdapter(new CourseSelectListener());

        coursesRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        coursesRecyclerView.setAdapter(courseAdapter);
    }

    @Override
    public TutorialBuilder getComponentBuilder() {
        return new TutorialBuilder(getApplicationContext());
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * An instance field, so it is set at construction even though it is declared after
     * getLayoutId, which returns it.
     */
    public final int layoutId = R.layout.controller_tutorial;

    public final void openCourseDetail(Course course) {
        // Pushes the detail screen on top of this one, so going back from it returns here.
        pushController(CourseDetailController.Companion.create(course));
    }

    @Override
    public void injectDependencies(ControllerComponent component) {
        // Fails at once with an exception if no component is given, before any injection is tried.
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.injectTo(this);
    }

    /**
     * TutorialController_ViewBinding wires this to the toolbar back button. Popping removes this
     * controller from the router's stack.
     */
    @OnClick({2131298026})
    public final void onBackArrowClicked() {
        this.getRouter().popController(this);
    }

    @Override
    public void onAttach(View view) {
        // The base attach runs first, then the presenter receives this view. onDetach undoes these
        // steps in the reverse order.
        super.onAttach(view);
        presenterDelegate.attachView(this);
    }

    @Override
    public void onDetach(View view) {
        // The presenter lets go of the view before the base detach runs.
        presenterDelegate.detachView();
        super.onDetach(view);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base controller finishes its own destroy.
        presenterDelegate.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view);
        titleTextView.setText(IntentHelper.getString(this, taxi.tap30.api.R.string.tutorial_header_title));
        this.setupCourseList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Gives the delegate the factory right after the base class creates the view, so the
        // presenter exists before onAttach attaches it.
        presenterDelegate.initialize(this, presenterFactory);
        return view;
    }

    @Override
    public void showCoursesData(List<Course> courses) {
        Intrinsics.checkParameterIsNotNull(courses, "courses");
        if (courseAdapter != null) {
            courseAdapter.setItems(courses);
        }

        // The score is truncated to an int, so a total of 72.9 shows as 72. The same value is used
        // for the text and the progress bar.
        int totalScore = (int) ModelsExtentionsKt.totalScore(courses);
        totalScoreTextView.setText(IntentHelper.getString(this,
                taxi.tap30.api.R.string.value_percentage, totalScore));
        totalScoreProgressBar.setProgress(totalScore);
    }

    @Override
    public void startLoading() {
        // 0 is View.VISIBLE and 8 is View.GONE. The placeholder shimmer is shown while the course
        // info is removed from layout.
        loadingView.setVisibility(0);
        loadingView.startShimmerAnimation();
        infoContainer.setVisibility(8);
        if (courseAdapter != null) {
            courseAdapter.setLoadingState(true);
        }

    }

    @Override
    public void stopLoading() {
        // Reverses startLoading: the info is shown again and the shimmer is hidden, with its
        // animation stopped.
        infoContainer.setVisibility(0);
        loadingView.setVisibility(8);
        loadingView.stopShimmerAnimation();
        if (courseAdapter != null) {
            courseAdapter.setLoadingState(false);
        }

    }

    /**
     * TutorialController_ViewBinding wires this to the error layout's retry button. It asks the
     * presenter to fetch the courses again and does not hide the error itself.
     */
    @OnClick({2131296449})
    public final void onRetryClicked() {
        getPresenter().getCourses();
    }

    @Override
    public void showError() {
        // Only the error layout's visibility changes. The loading and info views keep their
        // current state.
        errorLayout.setVisibility(0);
    }

    @Override
    public void hideError() {
        errorLayout.setVisibility(8);
    }

    public final TutorialCoursesPresenter getPresenter() {
        if (presenter == null) {
            // Throws Kotlin's UninitializedPropertyAccessException, so the return below is never
            // reached with null.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    public final void setPresenter(TutorialCoursesPresenter presenter) {
        // Each setter in this class throws if given null.
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final RecyclerView getCoursesRecyclerView() {
        return coursesRecyclerView;
    }

    public final void setCoursesRecyclerView(RecyclerView coursesRecyclerView) {
        Intrinsics.checkParameterIsNotNull(coursesRecyclerView, "<set-?>");
        this.coursesRecyclerView = coursesRecyclerView;
    }

    public final TextView getTotalScoreTextView() {
        return totalScoreTextView;
    }

    public final void setTotalScoreTextView(TextView totalScoreTextView) {
        Intrinsics.checkParameterIsNotNull(totalScoreTextView, "<set-?>");
        this.totalScoreTextView = totalScoreTextView;
    }

    public final ProgressBar getTotalScoreProgressBar() {
        return totalScoreProgressBar;
    }

    public final void setTotalScoreProgressBar(ProgressBar totalScoreProgressBar) {
        Intrinsics.checkParameterIsNotNull(totalScoreProgressBar, "<set-?>");
        this.totalScoreProgressBar = totalScoreProgressBar;
    }

    public final TextView getTitleTextView() {
        return titleTextView;
    }

    public final void setTitleTextView(TextView titleTextView) {
        Intrinsics.checkParameterIsNotNull(titleTextView, "<set-?>");
        this.titleTextView = titleTextView;
    }

    public final LinearLayout getInfoContainer() {
        return infoContainer;
    }

    public final void setInfoContainer(LinearLayout infoContainer) {
        Intrinsics.checkParameterIsNotNull(infoContainer, "<set-?>");
        this.infoContainer = infoContainer;
    }

    public final ShimmerLayout getLoadingView() {
        return loadingView;
    }

    public final void setLoadingView(ShimmerLayout loadingView) {
        Intrinsics.checkParameterIsNotNull(loadingView, "<set-?>");
        this.loadingView = loadingView;
    }

    public final ConstraintLayout getErrorLayout() {
        return errorLayout;
    }

    public final void setErrorLayout(ConstraintLayout errorLayout) {
        Intrinsics.checkParameterIsNotNull(errorLayout, "<set-?>");
        this.errorLayout = errorLayout;
    }

    /**
     * Handles adapter item clicks as a one-argument Kotlin function. super(1) declares that arity.
     */
    private final class CourseSelectListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object course) {
            // The untyped entry point casts its argument, so a non-Course value throws
            // ClassCastException. It then forwards to the typed overload and returns Unit.
            this.invoke((Course) course);
            return Unit.INSTANCE;
        }

        public final void invoke(Course course) {
            Intrinsics.checkParameterIsNotNull(course, "course");
            openCourseDetail(course);
        }

        CourseSelectListener() {
            super(1);
        }
    }
}
