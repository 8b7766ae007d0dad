/*
 * Shows one FAQ question's title and guide and lets the user rate the answer as good or bad. The
 * navigation arguments are parsed lazily through ArgumentsBundleProvider. The view model is built
 * lazily through QuestionViewModelProvider, and QuestionParametersProvider hands it the question
 * converted from those arguments. onViewCreated fills the text from the view model's question,
 * subscribes RatingStateObserver to state changes and wires the rating buttons. A click shows a
 * loading state and submits a rate; the resulting state then marks the chosen rating or shows an
 * error. Views are found through an id cache that is emptied when the view is destroyed.
 */
package taxi.tap30.driver.faq.ui.questionDetail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.paging.Failed;
import app.paging.Loaded;
import app.paging.Resource;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavArgsLazy;

import app.util.NavigationExtensions;
import app.util.ViewExtensions;

import app.faq.Question;
import app.faq.FaqMapperKt;
import app.faq.FaqRate;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.inner.InnerFragment;

import faq.questionDetail.FaqQuestionDetailViewModel;
import faq.questionDetail.FaqQuestionDetailsScreenArgs;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import taxi.tap30.driver.faq.R;
import taxi.tap30.driver.faq.ui.widget.FaqRatingView;
import taxi.tap30.driver.navigation.FaqQuestionNto;

public final class FaqQuestionDetailsScreen extends InnerFragment {
    /**
     * Maps a layout id to its View. It is created on first lookup and emptied in onDestroyView, so
     * views from a destroyed hierarchy are not handed out again.
     */
    public HashMap findViewCache;
    /**
     * Parses FaqQuestionDetailsScreenArgs from the fragment's arguments on first access. If the
     * fragment has no arguments, that access throws IllegalStateException.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(FaqQuestionDetailsScreenArgs.class),
            new ArgumentsBundleProvider(this));
    /**
     * Holds FaqQuestionDetailViewModel. It is resolved on the first getViewModel() call, and that
     * call also reads the navigation arguments.
     */
    public final Lazy viewModelLazy;

    public FaqQuestionDetailsScreen() {
        super(R.layout.screen_faq_question_details);
        // The qualifier and scope are passed as null, so the provider falls back to Koin's root
        // scope.
        viewModelLazy = LazyKt.lazy(new QuestionViewModelProvider(this, null, null, new QuestionParametersProvider()));
    }

    // Passes the question from the navigation arguments to the view model.
    private final class QuestionParametersProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
        QuestionParametersProvider() {
            super(0);
        }

        @Override
        public final DefinitionParameters invoke() {
            Object[] parameters = new Object[1];
            // getArgs() is called here, so the arguments must be present whenever the view model
            // is first requested.
            FaqQuestionNto faqQuestion = getArgs().getFaqQuestion();
            parameters[0] = FaqMapperKt.toFaqQuestion(faqQuestion);
            return DefinitionParametersKt.parametersOf(parameters);
        }
    }

    /**
     * Redraws the rating view from each emitted state. It acts only when the user rating is Loaded
     * or Failed; any other Resource state leaves the view as it is.
     */
    private final class RatingStateObserver extends Lambda implements Function1 {
        RatingStateObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object state) {
            invoke((FaqQuestionDetailViewModel.State) state);
            return Unit.INSTANCE;
        }

        public final void invoke(FaqQuestionDetailViewModel.State newState) {
            Resource<FaqRate> userRating = newState.getUserRating();
            if (userRating instanceof Loaded) {
                updateRating((FaqRate) newState.getUserRating().getData());
            } else if (userRating instanceof Failed) {
                // A failure clears any marked rating back to normal before the error is shown.
                updateRating((FaqRate) null);
                String title = ((Failed) newState.getUserRating()).getTitle();
                // If the failure has no title, a generic server-error string is shown instead.
                showError(title == null ? getString(R.string.errorparser_serverunknownerror) : title);
            }
        }
    }

    /**
     * The button is put into a loading state before the GOOD rate is submitted. The outcome comes
     * back through RatingStateObserver, whose updateRating call replaces the loading state.
     */
    private final class GoodRatingClickListener extends Lambda implements Function0 {
        GoodRatingClickListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            onClicked();
            return Unit.INSTANCE;
        }

        public final void onClicked() {
            ((FaqRatingView) _$_findCachedViewById(R.id.faqQuestionDetailRating)).showGoodRateLoading();
            getViewModel().submitFaqAnswerRate(FaqRate.GOOD);
        }
    }

    /**
     * Mirrors the good-rating listener but submits BAD and shows loading on the negative button.
     */
    private final class BadRatingClickListener extends Lambda implements Function0 {
        BadRatingClickListener() {
            super(0);
        }

        @Override
        public Object invoke() {
            onClicked();
            return Unit.INSTANCE;
        }

        public final void onClicked() {
            ((FaqRatingView) _$_findCachedViewById(R.id.faqQuestionDetailRating)).showBadRateLoading();
            getViewModel().submitFaqAnswerRate(FaqRate.BAD);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle arguments) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.faqQuestionDetailAppBar);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "faqQuestionDetailAppBar");
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.faqQuestionDetailContentScroll);
        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "faqQuestionDetailContentScroll");
        ViewExtensions.setElevationOnScroll(appBarLayout, nestedScrollView);
        super.onViewCreated(view, arguments);
        setupToolbar();
        // This first getViewModel() call creates the view model. From then on, each state it emits
        // runs RatingStateObserver.
        subscribeOnView(getViewModel(), new RatingStateObserver());
        // The question shown here comes from the view model, which received it converted from the
        // navigation arguments.
        Question.FaqQuestion fq = getViewModel().getFaqQuestion();
        MaterialTextView materialTextView = (MaterialTextView) _$_findCachedViewById(R.id.faqQuestionDetailTitle);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView, "faqQuestionDetailTitle");
        materialTextView.setText(fq.getTitle());
        MaterialTextView materialTextView2 = (MaterialTextView) _$_findCachedViewById(R.id.faqQuestionDetailDescriptionText);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView2, "faqQuestionDetailDescriptionText");
        materialTextView2.setText(fq.getGuide());
        ((FaqRatingView) _$_findCachedViewById(R.id.faqQuestionDetailRating)).setOnPositiveClicked(new GoodRatingClickListener());
        ((FaqRatingView) _$_findCachedViewById(R.id.faqQuestionDetailRating)).setOnNegativeClicked(new BadRatingClickListener());
    }

    /**
     * Sets the support title and makes the toolbar's navigation icon pop this screen off the back
     * stack.
     */
    public final void setupToolbar() {
        AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.faqQuestionDetailAppBar);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "faqQuestionDetailAppBar");
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.faqQuestionDetailContentScroll);
        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "faqQuestionDetailContentScroll");
        ViewExtensions.setElevationOnScroll(appBarLayout, nestedScrollView);
        MaterialToolbar materialToolbar = (MaterialToolbar) _$_findCachedViewById(R.id.faqQuestionDetailToolBar);
        Intrinsics.checkExpressionValueIsNotNull(materialToolbar, "faqQuestionDetailToolBar");
        materialToolbar.setTitle(getString(R.string.support_title));
        ((MaterialToolbar) _$_findCachedViewById(R.id.faqQuestionDetailToolBar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavigationExtensions.popBackStack(FaqQuestionDetailsScreen.this);
            }
        });
    }

    /**
     * Always resets the rating view to normal first, clearing any loading or earlier selection.
     * Then GOOD or BAD marks that button as selected, while null or any other value leaves the
     * view normal.
     */
    public final void updateRating(FaqRate type) {
        ((FaqRatingView) _$_findCachedViewById(R.id.faqQuestionDetailRating)).showNormal();
        if (type != null) {
            switch (type) {
                case GOOD:
                    ((FaqRatingView) _$_findCachedViewById(R.id.faqQuestionDetailRating)).showGoodRateSelected();
                    return;
                case BAD:
                    ((FaqRatingView) _$_findCachedViewById(R.id.faqQuestionDetailRating)).showBadRateSelected();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * A null message shows nothing. Duration 1 is Toast.LENGTH_LONG.
     */
    public final void showError(String message) {
        if (message != null) {
            Toast.makeText(getContext(), message, 1).show();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for the id if there is one. If the fragment has no view yet, or no
     * longer has one, it returns null and caches nothing. Otherwise it looks the id up once and
     * caches the result, so a second call with the same id skips findViewById.
     */
    public View _$_findCachedViewById(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this.findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    /**
     * Casts the lazily parsed arguments; the first call does the parsing.
     */
    public final FaqQuestionDetailsScreenArgs getArgs() {
        return (FaqQuestionDetailsScreenArgs) this.argsLazy.getValue();
    }

    /**
     * Casts the lazily resolved view model; the first call creates it through Koin.
     */
    public final FaqQuestionDetailViewModel getViewModel() {
        return (FaqQuestionDetailViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after super, so the next view hierarchy starts with fresh lookups.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
