/*
 * Shows a survey one question at a time, with a choices list, a page indicator and next and
 * previous buttons. The navigation arguments are read lazily, and their data becomes the creation
 * parameter of a lazily built view model. onViewCreated attaches the choice adapter, then observes
 * the view model's streams to fill the question text, the choices, the indicator, the button
 * label, the enabled and loading states and the bottom bar visibility. Both buttons pass the
 * adapter's current choices back to the view model. Views are found through an id cache that is
 * emptied when the view is destroyed.
 */
package taxi.tap30.survey;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import app.survey.choice.ChoiceAdapter;
import app.survey.choice.ChoiceItem;
import app.survey.choice.FailedState;
import app.survey.choice.LoadingState;
import app.survey.choice.QuestionInfo;
import app.survey.choice.SelectedChoiceState;
import app.survey.choice.SurveyScreenArgs;
import app.survey.choice.SurveyState;
import app.survey.choice.SurveyViewModel;

import app.inner.InnerFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.core.utils.SingleLiveEvent;

import taxi.tap30.driver.core.ui.widget.LoadingButton;
import taxi.tap30.driver.survey.R;
import taxi.tap30.survey.pagerindicator.PageIndicatorView;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

public final class SurveyScreen extends InnerFragment {
    /**
     * Parsed into SurveyScreenArgs on the first getArgs() call; if the fragment has no arguments,
     * FragmentArgumentsProvider throws at that point.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SurveyScreenArgs.class), new FragmentArgumentsProvider(this));
    /**
     * Built on the first getViewModel() call through Koin, with no qualifier or scope. The
     * parameter lambda calls getArgs(), so arguments must be present by then.
     */
    public final Lazy viewModel = LazyKt.lazy(new SurveyViewModelProvider(this, null, null, new Function0<DefinitionParameters>() {
        @Override
        public DefinitionParameters invoke() {
            return DefinitionParametersKt.parametersOf(SurveyScreen.this.getArgs().getData());
        }
    }));

    // Refreshes a single choice row when the adapter reports a change at a position.
    public ChoiceAdapter choiceAdapter = new ChoiceAdapter(new Function2() {
        @Override
        public Object invoke(Object choices, Object position) {
            // Casts the untyped pair to a list and a Number and forwards them to the typed
            // overload; it returns Unit because Function2 must return a value.
            invoke((List<? extends ChoiceItem>) choices, ((Number) position).intValue());
            return Unit.INSTANCE;
        }

        // Refreshes only the row at the given position, using whatever adapter the recycler holds
        // right now; with no adapter attached, nothing happens. The choices list is checked for
        // null but not used.
        public void invoke(List<? extends ChoiceItem> choices, int position) {
            Intrinsics.checkParameterIsNotNull(choices, "choices");
            RecyclerView recyclerView = (RecyclerView) SurveyScreen.this._$_findCachedViewById(R.id.surveyChoicesRecycler);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "surveyChoicesRecycler");
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
    });
    /**
     * Maps a view id, as an Integer key, to its View. It is created on first lookup and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * On a cache miss it searches the current root view and stores the result, even a null one, so
     * a stored null is searched again next time. It returns null without caching when the fragment
     * has no view.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final SurveyViewModel getViewModel() {
        return (SurveyViewModel) this.viewModel.getValue();
    }

    public final SurveyScreenArgs getArgs() {
        return (SurveyScreenArgs) this.navArgs.getValue();
    }

    /**
     * A null message is ignored; the duration value 1 is Toast.LENGTH_LONG.
     */
    public final void showMessage(String str) {
        if (str != null) {
            Toast.makeText(getActivity(), str, 1).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the cache after the view is torn down, so a later view hierarchy never receives
        // views from the old one.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter is attached before the observers, so the first selected-question value can
        // fill it.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.surveyChoicesRecycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "surveyChoicesRecycler");
        recyclerView.setAdapter(this.choiceAdapter);
        // Keeps the question-info stream observed for the view's lifetime while discarding each
        // list it emits.
        getViewModel().getQuestionInfo().observe(getViewLifecycleOwner(), IgnoringChoicesObserver.INSTANCE);
        getViewModel().getSelectedQuestion().observe(getViewLifecycleOwner(), new Observer<QuestionInfo>() {
            @Override
            public final void onChanged(QuestionInfo selectedQuestion) {
                TextView questionText = (TextView) SurveyScreen.this._$_findCachedViewById(R.id.surveyQuestionText);
                Intrinsics.checkExpressionValueIsNotNull(questionText, "surveyQuestionText");
                // Prefers the question's own text; when that is null it falls back to the string
                // resource, for example getString(getQuestionResId()).
                String question = selectedQuestion.getQuestion().getQuestion();
                questionText.setText(question == null
                        ? SurveyScreen.this.getString(selectedQuestion.getQuestion().getQuestionResId())
                        : question);
                // Replacing the whole list means every row is redrawn, and the indicator then
                // moves to this question's index.
                SurveyScreen.this.choiceAdapter.setChoices(selectedQuestion.getQuestion().getChoices());
                SurveyScreen.this.choiceAdapter.notifyDataSetChanged();
                PageIndicatorView indicator = (PageIndicatorView) SurveyScreen.this._$_findCachedViewById(R.id.surveyCountIndicator);
                Intrinsics.checkExpressionValueIsNotNull(indicator, "surveyCountIndicator");
                indicator.setSelection(selectedQuestion.getIndex());
            }
        });
        getViewModel().getShowNextPrevious().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean show) {
                // Only an exact true shows the bar; false and null both hide it with GONE, so it
                // takes no space.
                if (Intrinsics.areEqual(show, Boolean.valueOf(true))) {
                    View group = (Group) SurveyScreen.this._$_findCachedViewById(R.id.surveyBottomGroup);
                    Intrinsics.checkExpressionValueIsNotNull(group, "surveyBottomGroup");
                    group.setVisibility(View.VISIBLE);
                } else {
                    View group = (Group) SurveyScreen.this._$_findCachedViewById(R.id.surveyBottomGroup);
                    Intrinsics.checkExpressionValueIsNotNull(group, "surveyBottomGroup");
                    group.setVisibility(View.GONE);
                }
            }
        });
        ((LoadingButton) _$_findCachedViewById(R.id.surveyNextButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Sends the adapter's choices, including the user's picks, to the view model, and
                // then hides the keyboard for the clicked view.
                SurveyScreen.this.getViewModel().nextClicked(SurveyScreen.this.choiceAdapter.getChoices());
                Intrinsics.checkExpressionValueIsNotNull(clicked, "it");
                SurveyScreen.this.hideSoftInput(clicked);
            }
        });
        ((AppCompatImageButton) _$_findCachedViewById(R.id.surveyPreviousButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Works like the next button but calls previousClicked.
                SurveyScreen.this.getViewModel().previousClicked(SurveyScreen.this.choiceAdapter.getChoices());
                Intrinsics.checkExpressionValueIsNotNull(clicked, "it");
                SurveyScreen.this.hideSoftInput(clicked);
            }
        });
        getViewModel().getCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer count) {
                PageIndicatorView indicator = (PageIndicatorView) SurveyScreen.this._$_findCachedViewById(R.id.surveyCountIndicator);
                Intrinsics.checkExpressionValueIsNotNull(indicator, "surveyCountIndicator");
                // A null count is shown as zero pages.
                indicator.setCount(count != null ? count.intValue() : 0);
            }
        });
        getViewModel().getLastItem().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean lastItem) {
                LoadingButton button = (LoadingButton) SurveyScreen.this._$_findCachedViewById(R.id.surveyNextButton);
                Activity activity = SurveyScreen.this.getActivity();
                // Fails with a NullPointerException when the fragment is not attached to an
                // activity.
                if (activity == null) {
                    Intrinsics.throwNpe();
                }
                // true selects the finish label; false or null selects next.
                String text = activity.getString(Intrinsics.areEqual(lastItem, Boolean.valueOf(true)) ? R.string.finish
                        : R.string.next);
                Intrinsics.checkExpressionValueIsNotNull(text, "activity!!.getString(if \u2026inish else R.string.next)");
                button.setText(text);
            }
        });
        getViewModel().isButtonEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean enabled) {
                LoadingButton button = (LoadingButton) SurveyScreen.this._$_findCachedViewById(R.id.surveyNextButton);
                Intrinsics.checkExpressionValueIsNotNull(button, "surveyNextButton");
                // Throws if the emitted value is null, before it is unboxed for setEnabled.
                Intrinsics.checkExpressionValueIsNotNull(enabled, "it");
                button.setEnabled(enabled);
            }
        });
        // Shows or hides the next button's loading state and reports failures.
        getViewModel().observe(this, new Function1<SurveyState, Unit>() {
            // Unlike the other observers, this one is registered with the fragment itself as owner
            // rather than the view lifecycle owner.
            @Override
            public Unit invoke(SurveyState state) {
                Intrinsics.checkParameterIsNotNull(state, "it");
                // Loading shows the spinner on the next button and SelectedChoiceState hides it.
                // FailedState only shows its message, and other states are ignored.
                if (state instanceof LoadingState) {
                    ((LoadingButton) SurveyScreen.this._$_findCachedViewById(R.id.surveyNextButton)).showLoading();
                } else if (state instanceof FailedState) {
                    SurveyScreen.this.showMessage(((FailedState) state).getMessage());
                } else if (state instanceof SelectedChoiceState) {
                    ((LoadingButton) SurveyScreen.this._$_findCachedViewById(R.id.surveyNextButton)).hideLoading();
                }
                return Unit.INSTANCE;
            }
        });
        // A single-shot event: the emitted Boolean is not read, so any emission navigates home.
        SingleLiveEvent navigateHome = getViewModel().getNavigateHome();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        navigateHome.observe(viewLifecycleOwner, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean navigate) {
                NavController controller = FragmentKt.findNavController(SurveyScreen.this);
                int mainFragment = R.id.mainFragment;
                NavOptions.Builder builder = new NavOptions.Builder();
                // Pops the back stack up to and including surveyScreen, so pressing back after
                // reaching mainFragment does not return to the survey.
                builder.setPopUpTo(R.id.surveyScreen, true);
                controller.navigate(mainFragment, null, builder.build());
            }
        });
    }

    public SurveyScreen() {
        // Passes the fragment_survey layout id to the superclass constructor.
        super(R.layout.fragment_survey);
    }
}
