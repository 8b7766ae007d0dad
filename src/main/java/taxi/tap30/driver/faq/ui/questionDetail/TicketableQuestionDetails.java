/*
 * Shows a ticketable question's title and guide, read straight from the navigation arguments, plus
 * a button that opens ticket submission for that question. The arguments are parsed lazily through
 * TicketableArgumentsBundleProvider on the first getArgs() call. onViewCreated sets up the
 * toolbar's back navigation, sets the title, fills the text and wires the submit button. There is
 * no view model: every value comes from getArgs(). Views are found through an id cache that is
 * emptied in onDestroyView.
 */
package taxi.tap30.driver.faq.ui.questionDetail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import app.util.NavigationExtensions;
import app.util.ViewExtensions;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import faq.questionDetail.SupportDirections;
import faq.questionDetail.TicketableQuestionDetailsArgs;

import app.inner.InnerFragment;

import java.util.HashMap;

import taxi.tap30.driver.faq.R;

public final class TicketableQuestionDetails extends InnerFragment {
    /**
     * Maps a layout id to its View. It is created on first lookup and emptied when the view is
     * destroyed, so stale views are not returned.
     */
    public HashMap findViewCache;
    /**
     * Parses TicketableQuestionDetailsArgs from the fragment's arguments on first access. If the
     * bundle is null, that access throws IllegalStateException.
     */
    public final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(TicketableQuestionDetailsArgs.class),
            new TicketableArgumentsBundleProvider(this));

    public TicketableQuestionDetails() {
        super(R.layout.screen_ticektable_faq_question_details);
    }

    @Override
    public void onViewCreated(View view, Bundle arguments) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.faqTicketableQuestionDetailAppBar);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "faqTicketableQuestionDetailAppBar");
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.faqTicketableQuestionDetailContentScroll);
        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "faqTicketableQuestionDetailContentScroll");
        ViewExtensions.setElevationOnScroll(appBarLayout, nestedScrollView);
        super.onViewCreated(view, arguments);
        setupToolbar();
        MaterialToolbar materialToolbar = (MaterialToolbar) _$_findCachedViewById(R.id.faqTicketableQuestionDetailToolBar);
        Intrinsics.checkExpressionValueIsNotNull(materialToolbar, "faqTicketableQuestionDetailToolBar");
        // setupToolbar does not set a title, so the support title is set here instead.
        materialToolbar.setTitle(getString(R.string.support_title));
        MaterialTextView materialTextView = (MaterialTextView) _$_findCachedViewById(R.id.faqTicketableQuestionDetailTitle);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView, "faqTicketableQuestionDetailTitle");
        // The first getArgs() call parses the arguments; the title and the guide both come from
        // the same ticketable question.
        materialTextView.setText(getArgs().getTicketableQuestion().getTitle());
        MaterialTextView materialTextView2 = (MaterialTextView) _$_findCachedViewById(R.id.faqTicketableQuestionDetailDescriptionText);
        Intrinsics.checkExpressionValueIsNotNull(materialTextView2, "faqTicketableQuestionDetailDescriptionText");
        materialTextView2.setText(getArgs().getTicketableQuestion().getGuide());
        ((MaterialButton) _$_findCachedViewById(R.id.faqTicketableQuestionItemSubmitTicket)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentKt.findNavController(TicketableQuestionDetails.this)
                        .navigate(SupportDirections.actionOpenSubmitTicket(getArgs().getTicketableQuestion()));
            }
        });
    }

    /**
     * Adds app-bar elevation that follows the scroll position and makes the navigation icon pop
     * this screen off the back stack. Unlike the FAQ detail screen, it leaves the title to the
     * caller.
     */
    public final void setupToolbar() {
        AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.faqTicketableQuestionDetailAppBar);
        Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "faqTicketableQuestionDetailAppBar");
        NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.faqTicketableQuestionDetailContentScroll);
        Intrinsics.checkExpressionValueIsNotNull(nestedScrollView, "faqTicketableQuestionDetailContentScroll");
        ViewExtensions.setElevationOnScroll(appBarLayout, nestedScrollView);
        ((MaterialToolbar) _$_findCachedViewById(R.id.faqTicketableQuestionDetailToolBar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavigationExtensions.popBackStack(TicketableQuestionDetails.this);
            }
        });
    }

    /**
     * Casts the lazily parsed arguments; the first call does the parsing.
     */
    public final TicketableQuestionDetailsArgs getArgs() {
        return (TicketableQuestionDetailsArgs) this.argsLazy.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for the id if there is one. If the fragment has no view, it returns
     * null and caches nothing. Otherwise it calls findViewById once and stores the result, so
     * later calls with the same id reuse it.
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

    @Override
    public void onDestroyView() {
        // The cache is emptied after super, so views from the destroyed hierarchy are not reused
        // by the next one.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }
}
