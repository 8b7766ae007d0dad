/*
 * Shows a driver's rating screen: a score, the rules, and optionally comments and suggestions,
 * switched by tabs. Lifecycle hooks drive mvpDelegate: initialize once the view exists, attach
 * after the base attach, and detach and destroy before the base calls. setNpsData is the NpsView
 * entry point for rating data. It fills the views, builds the tabs and installs a listener that
 * swaps the rules, comments and suggestions views by tab position. That listener reads npsDetail,
 * which setNpsData writes. showLoading and hideLoading only toggle the progress bar.
 */
package taxi.tap30.driver.ui.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.navigation3.BaseController;

import app.scope3.NpsScreenFactory;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import app.di.NpsComponent;

import app.navigation5.IntentHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.main.res.R;

import app.injection2.NpsPresenterLoader;

import app.presenter.DriverNpsPresenter;

import taxi.tap30.driver.core.entity.CriticsAndSuggestions;
import taxi.tap30.driver.core.entity.DriverRating;
import taxi.tap30.driver.ui.widget.CommentsView;
import taxi.tap30.driver.ui.widget.RulesAndConditionsView;
import taxi.tap30.driver.ui.widget.ScoreView;
import taxi.tap30.driver.ui.widget.SuggestionsView;
import taxi.tap30.driver.ui.widget.Tap30TabLayout;
import taxi.tap30.driver.viewmodel.CriticsAndSuggestionsViewModel;

import driver.ui.NpsView;
import javax.inject.Provider;

public final class NpsController extends BaseController<NpsComponent> implements NpsView {
    public final int layoutResId = R.layout.controller_nps;

    public enum NpsDetail {
        SUGGESTIONS,
        COMMENTS
    }

    /**
     * The last detail chosen by setNpsData: SUGGESTIONS when critics and suggestions exist,
     * otherwise COMMENTS when the rating has comments. It stays null when the rating has neither.
     */
    public NpsDetail npsDetail;

    /**
     * Receives the lifecycle calls below in a fixed order: initialize after the view is created,
     * attachView after super.onAttach, and detachView and destroy before their super calls.
     */
    public NpsPresenterLoader mvpDelegate = new NpsPresenterLoader();

    public DriverNpsPresenter presenter;

    /**
     * Starts null; onCreateView passes whatever value it holds at that moment to
     * mvpDelegate.initialize.
     */
    public Provider<DriverNpsPresenter> presenterProvider = null;

    @BindView(R.id.tablayout_nps)
    public Tap30TabLayout tablayout;
    @BindView(R.id.scoreview_nps)
    public ScoreView scoreView;
    @BindView(R.id.commentsview_nps)
    public CommentsView commentsView;
    @BindView(R.id.rulesview_nps)
    public RulesAndConditionsView rulesView;
    @BindView(R.id.suggestionsview_nps)
    public SuggestionsView suggestionsView;
    @BindView(R.id.progressbar_nps_loading)
    public MaterialProgressBar loading;

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public void injectDependencies(NpsComponent npsComponent) {
        // Rejects a null component, then hands this controller to the component's injectTo.
        Intrinsics.checkParameterIsNotNull(npsComponent, "component");
        npsComponent.injectTo(this);
    }

    @Override
    public void onDetach(View view) {
        // Detaching before super.onDetach mirrors onAttach, which attaches only after
        // super.onAttach has run.
        this.mvpDelegate.detachView();
        super.onDetach(view);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        this.mvpDelegate.attachView(this);
    }

    @Override
    public void onDestroy() {
        this.mvpDelegate.destroy(this);
        super.onDestroy();
    }

    @Override
    public NpsScreenFactory getComponentBuilder() {
        // Builds a new NpsScreenFactory from the application context on every call.
        return new NpsScreenFactory(getApplicationContext());
    }

    @Override
    public void onError() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The base class creates the view first; only then is the delegate initialized with this
        // controller and presenterProvider.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup);
        this.mvpDelegate.initialize(this, this.presenterProvider);
        return onCreateView;
    }

    @Override
    public void navigateToRules(String str) {
        // Rejects a null url, then opens it through IntentHelper.openUrl with this controller.
        Intrinsics.checkParameterIsNotNull(str, "url");
        IntentHelper.openUrl(this, str);
    }

    @Override
    public void setNpsData(DriverRating driverRating) {
        Intrinsics.checkParameterIsNotNull(driverRating, "driverRating");
        // The rules tab is inserted at index 0 without being selected, so rules always sit at
        // position 0 whatever tabs follow.
        this.rulesView.setRules(driverRating.getTermsAndConditions());
        Tap30TabLayout tap30TabLayout = this.tablayout;
        TabLayout.Tab text = this.tablayout.newTab().setText(taxi.tap30.api.R.string.text_npspage_rules);
        Intrinsics.checkExpressionValueIsNotNull(text, "tablayout.newTab().setTe…tring.text_npspage_rules)");
        tap30TabLayout.addTab(text, 0, false);
        driverRating.getTermsAndConditionsUrl();
        this.scoreView.setScore(driverRating);
        // Appends and selects the comments tab and sets npsDetail to COMMENTS; the suggestions
        // block below may overwrite both.
        if (driverRating.getHasComments()) {
            this.npsDetail = NpsDetail.COMMENTS;
            Tap30TabLayout tap30TabLayout2 = this.tablayout;
            TabLayout.Tab text2 = this.tablayout.newTab().setText(taxi.tap30.api.R.string.text_npspage_comments);
            Intrinsics.checkExpressionValueIsNotNull(text2, "tablayout.newTab().setTe…ng.text_npspage_comments)");
            tap30TabLayout2.addTab(text2, true);
            List<String> comments = driverRating.getComments();
            // When getComments() returns null, the comments tab remains but the views' visibility
            // and contents are left untouched.
            if (comments != null) {
                this.commentsView.setVisibility(View.VISIBLE);
                this.suggestionsView.setVisibility(View.GONE);
                this.rulesView.setVisibility(View.GONE);
                this.commentsView.setComments(comments);
            }
        }
        CriticsAndSuggestions criticsAndSuggestions = driverRating.getCriticsAndSuggestions();
        if (criticsAndSuggestions != null) {
            // Suggestions win when present: their tab is added last with selection on, and
            // npsDetail is overwritten.
            this.npsDetail = NpsDetail.SUGGESTIONS;
            Tap30TabLayout tap30TabLayout3 = this.tablayout;
            TabLayout.Tab text3 = this.tablayout.newTab().setText(taxi.tap30.api.R.string.text_npspage_suggestions);
            Intrinsics.checkExpressionValueIsNotNull(text3, "tablayout.newTab().setTe…text_npspage_suggestions)");
            // If a comments tab was added, this becomes position 2, which the listener maps to
            // the suggestions view.
            tap30TabLayout3.addTab(text3, true);
            this.suggestionsView.setVisibility(View.VISIBLE);
            this.commentsView.setVisibility(View.GONE);
            this.rulesView.setVisibility(View.GONE);
            this.suggestionsView.setSuggestionsAndCritics(toViewModel(criticsAndSuggestions));
        }
        // Captured so the listener knows whether a comments tab exists, and so whether position 1
        // means comments. The listener is added only after every tab, so the addTab selections
        // above never reach it, which is why each block sets view visibility itself.
        final boolean hasCommentsTab = driverRating.getHasComments();
        this.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
            }

            // Tab 0 shows the rules; tab 1 shows the comments when that tab exists, otherwise the
            // suggestions; tab 2 shows the suggestions.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
                int position = tab.getPosition();
                // Positions above 2 match neither branch and change nothing.
                if (position != 0) {
                    if (position == 1 || position == 2) {
                        NpsController.this.getRulesView().setVisibility(View.GONE);
                        // Example: with both comments and suggestions the tabs are rules,
                        // comments, suggestions and npsDetail is SUGGESTIONS, so position 1 gives
                        // COMMENTS and position 2 gives SUGGESTIONS. With no comments the tabs are
                        // rules, suggestions, and position 1 uses npsDetail, SUGGESTIONS.
                        NpsDetail npsDetail = position == 1 && hasCommentsTab ? NpsDetail.COMMENTS : NpsController.this.npsDetail;
                        // npsDetail is null only when the rating had neither comments nor
                        // suggestions; the Kotlin runtime helper then throws.
                        if (npsDetail == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("npsDetail");
                        }
                        switch (npsDetail) {
                            case SUGGESTIONS:
                                // Skips the change once the bound view fields have been cleared by
                                // unbinding.
                                if (NpsController.this.suggestionsView != null) {
                                    NpsController.this.getSuggestionsView().setVisibility(View.VISIBLE);
                                    NpsController.this.getCommentsView().setVisibility(View.GONE);
                                    return;
                                }
                                return;
                            case COMMENTS:
                                if (NpsController.this.commentsView != null) {
                                    NpsController.this.getCommentsView().setVisibility(View.VISIBLE);
                                    NpsController.this.getSuggestionsView().setVisibility(View.GONE);
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                } else if (NpsController.this.suggestionsView != null) {
                    NpsController.this.getSuggestionsView().setVisibility(View.GONE);
                    NpsController.this.getCommentsView().setVisibility(View.GONE);
                    NpsController.this.getRulesView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Touches only the progress bar; the detail views keep their current visibility.
        this.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        this.loading.setVisibility(View.GONE);
    }

    public final CriticsAndSuggestionsViewModel toViewModel(CriticsAndSuggestions criticsAndSuggestions) {
        // Passes the four fields in the constructor's order: suggestions title, suggestions,
        // critics title, critics.
        return new CriticsAndSuggestionsViewModel(criticsAndSuggestions.getSuggestionsTitle(), criticsAndSuggestions.getSuggestions(), criticsAndSuggestions.getCriticsTitle(), criticsAndSuggestions.getCritics());
    }

    /**
     * The view getters return the fields as they are, null after unbinding; each setter rejects
     * null through the Kotlin runtime check.
     */
    public final Tap30TabLayout getTablayout() {
        return this.tablayout;
    }

    public final void setTablayout(Tap30TabLayout tap30TabLayout) {
        Intrinsics.checkParameterIsNotNull(tap30TabLayout, "<set-?>");
        this.tablayout = tap30TabLayout;
    }

    public final ScoreView getScoreView() {
        return this.scoreView;
    }

    public final void setScoreView(ScoreView scoreView2) {
        Intrinsics.checkParameterIsNotNull(scoreView2, "<set-?>");
        this.scoreView = scoreView2;
    }

    public final CommentsView getCommentsView() {
        return this.commentsView;
    }

    public final void setCommentsView(CommentsView commentsView2) {
        Intrinsics.checkParameterIsNotNull(commentsView2, "<set-?>");
        this.commentsView = commentsView2;
    }

    public final RulesAndConditionsView getRulesView() {
        return this.rulesView;
    }

    public final void setRulesView(RulesAndConditionsView rulesAndConditionsView) {
        Intrinsics.checkParameterIsNotNull(rulesAndConditionsView, "<set-?>");
        this.rulesView = rulesAndConditionsView;
    }

    public final SuggestionsView getSuggestionsView() {
        return this.suggestionsView;
    }

    public final void setSuggestionsView(SuggestionsView suggestionsView2) {
        Intrinsics.checkParameterIsNotNull(suggestionsView2, "<set-?>");
        this.suggestionsView = suggestionsView2;
    }

    public final MaterialProgressBar getLoading() {
        return this.loading;
    }

    public final void setLoading(MaterialProgressBar materialProgressBar) {
        Intrinsics.checkParameterIsNotNull(materialProgressBar, "<set-?>");
        this.loading = materialProgressBar;
    }

    public final DriverNpsPresenter getPresenter() {
        // Throws the Kotlin uninitialized-property exception instead of returning null when no
        // presenter has been set.
        DriverNpsPresenter driverNpsPresenter = this.presenter;
        if (driverNpsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return driverNpsPresenter;
    }

    public final void setPresenter(DriverNpsPresenter driverNpsPresenter) {
        Intrinsics.checkParameterIsNotNull(driverNpsPresenter, "<set-?>");
        this.presenter = driverNpsPresenter;
    }
}
