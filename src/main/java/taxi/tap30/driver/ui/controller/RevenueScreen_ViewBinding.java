/*
 * Wires a RevenueScreen to its inflated layout. The constructor looks up each required child view
 * under source, casts it and stores it in the screen's fields. It attaches debounced click
 * listeners that forward to the screen's handler methods, and reads four colors into int fields.
 * The binding keeps the screen and the six clickable views so that unbind can later clear every
 * view field on the screen, detach each listener and drop its own references. The constructor must
 * run before the screen touches any bound field, and unbind may be called only once per binding.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.resources.generated.R;

import taxi.tap30.driver.ui.widget.CardItemView;

public final class RevenueScreen_ViewBinding implements Unbinder {
  /**
   * The screen whose fields this binding fills. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  public RevenueScreen target;

  /**
   * Each clickable view is kept in a field like this so unbind can remove its listener. The
   * anonymous listeners capture target, so a listener left attached would keep the screen
   * reachable through the view.
   */
  public View increaseCreditClickView;

  public View withdrawClickView;

  public View settlementSettingsClickView;

  public View bankingAccountClickView;

  public View revenueDetailsClickView;

  public View transactionsClickView;

  /**
   * Must run on the main thread. Every lookup is required: a missing id, or a view of the wrong
   * class, makes the ButterKnife Utils helpers throw IllegalStateException with a message quoting
   * the description string. So a layout that lacks, for example, cardview_revenue_increasecredit
   * fails here, not later with a NullPointerException.
   */
  @UiThread
  public RevenueScreen_ViewBinding(final RevenueScreen target, View source) {
    this.target = target;

    target.increaseCreditTextView = Utils.findRequiredViewAsType(source, R.id.textview__revenue_increasecredit, "field 'increaseCreditTextView'", TextView.class);
    target.creditTextView = Utils.findRequiredViewAsType(source, R.id.textview_revenue_credit, "field 'creditTextView'", TextView.class);
    target.creditCurrencyTextView = Utils.findRequiredViewAsType(source, R.id.textview_revenue_creditcurrency, "field 'creditCurrencyTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_revenue_loading, "field 'progressBar'", MaterialProgressBar.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View. It is then
    // cast for the field and reused for the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.cardview_revenue_increasecredit, "field 'increaseCredit' and method 'onIncreaseCreditClicked'");
    target.increaseCredit = Utils.castView(view, R.id.cardview_revenue_increasecredit, "field 'increaseCredit'", CardView.class);
    increaseCreditClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier debounced click has
    // been handled, so a fast double tap calls onIncreaseCreditClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIncreaseCreditClicked();
      }
    });
    // The withdraw card's click goes to onSettlementClicked. Renaming either the field or the
    // handler on the screen requires changing the matching line here.
    view = Utils.findRequiredView(source, R.id.cardview_revenue_withdraw, "field 'withdrawView' and method 'onSettlementClicked'");
    target.withdrawView = Utils.castView(view, R.id.cardview_revenue_withdraw, "field 'withdrawView'", CardView.class);
    withdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSettlementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.carditemview_revenue_settlementsettings, "field 'settlementCardItemView' and method 'onSettlementSettingsClicked'");
    target.settlementCardItemView = Utils.castView(view, R.id.carditemview_revenue_settlementsettings, "field 'settlementCardItemView'", CardItemView.class);
    settlementSettingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSettlementSettingsClicked();
      }
    });
    target.withdrawProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_revenue_withdrawloading, "field 'withdrawProgressBar'", ProgressBar.class);
    target.withdrawTextView = Utils.findRequiredViewAsType(source, R.id.textview_revenue_settlement, "field 'withdrawTextView'", TextView.class);
    target.revenueGuaranteedIncomeLayout = Utils.findRequiredViewAsType(source, R.id.revenueGuaranteedIncomeLayout, "field 'revenueGuaranteedIncomeLayout'", ViewGroup.class);
    // adventureContainerCard and revenueAdventureDivider are stored as plain View, so no type
    // check is done for them.
    target.adventureContainerCard = Utils.findRequiredView(source, R.id.adventureContainerCard, "field 'adventureContainerCard'");
    target.revenueAdventureDivider = Utils.findRequiredView(source, R.id.revenueAdventureDivider, "field 'revenueAdventureDivider'");
    target.revenueRideQuestLayout = Utils.findRequiredViewAsType(source, R.id.revenueRideQuestLayout, "field 'revenueRideQuestLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.carditemview_revenue_bankingaccount, "field 'bankingAccountCardItemView' and method 'onBankingAccountClicked'");
    target.bankingAccountCardItemView = Utils.castView(view, R.id.carditemview_revenue_bankingaccount, "field 'bankingAccountCardItemView'", CardItemView.class);
    bankingAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBankingAccountClicked();
      }
    });
    target.tipCardView = Utils.findRequiredViewAsType(source, R.id.carditemview_tip_details, "field 'tipCardView'", CardItemView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_revenue_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.revenueTraversedDistanceContainer = Utils.findRequiredViewAsType(source, R.id.revenueTraversedDistanceContainer, "field 'revenueTraversedDistanceContainer'", CardView.class);
    target.revenueTraversedDistanceTitle = Utils.findRequiredViewAsType(source, R.id.revenueTraversedDistanceTitle, "field 'revenueTraversedDistanceTitle'", TextView.class);
    target.revenueTraversedDistanceValue = Utils.findRequiredViewAsType(source, R.id.revenueTraversedDistanceValue, "field 'revenueTraversedDistanceValue'", TextView.class);
    target.revenueTraversedDistanceDescription = Utils.findRequiredViewAsType(source, R.id.revenueTraversedDistanceDescription, "field 'revenueTraversedDistanceDescription'", TextView.class);
    // This view is bound only for its click: the screen has no field for it, so
    // revenueDetailsClickView is the only reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.carditemview_revenue_details, "method 'onRevenueDetailsClicked'");
    revenueDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRevenueDetailsClicked();
      }
    });
    // Like the details card, the transactions card is click-only and is held just by
    // transactionsClickView.
    view = Utils.findRequiredView(source, R.id.carditemview_revenue_transactions, "method 'onTransactionsSectionClicked'");
    transactionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTransactionsSectionClicked();
      }
    });
    // textsTextView groups three TextViews into one list, skipping any null. Two of them, the
    // increase-credit and settlement texts, are the same instances already held in
    // increaseCreditTextView and withdrawTextView, so a change made through either path affects
    // the same view.
    target.textsTextView = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, R.id.textview_revenue_credittitle, "field 'textsTextView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textview__revenue_increasecredit, "field 'textsTextView'", TextView.class), Utils.findRequiredViewAsType(source, R.id.textview_revenue_settlement, "field 'textsTextView'", TextView.class)});

    // Colors are resolved once, from the source view's context, when binding. They are plain ints,
    // so they are not refreshed on a later theme or configuration change, and unbind leaves them
    // as they are.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.revenue_credit_red);
    target.blueColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.colorAccent);
    target.whiteColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.white);
    target.grayColor = ContextCompat.getColor(context, taxi.tap30.api.R.color.text_gray);
  }

  /**
   * Clears every view reference on the screen and detaches all six listeners.
   */
  @Override
  public void unbind() {
    RevenueScreen target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the binding stops referencing the screen while
    // the local copy does the work below.
    this.target = null;

    target.increaseCreditTextView = null;
    target.creditTextView = null;
    target.creditCurrencyTextView = null;
    target.progressBar = null;
    target.increaseCredit = null;
    target.withdrawView = null;
    target.settlementCardItemView = null;
    target.withdrawProgressBar = null;
    target.withdrawTextView = null;
    target.revenueGuaranteedIncomeLayout = null;
    target.adventureContainerCard = null;
    target.revenueAdventureDivider = null;
    target.revenueRideQuestLayout = null;
    target.bankingAccountCardItemView = null;
    target.tipCardView = null;
    target.swipeRefreshLayout = null;
    target.revenueTraversedDistanceContainer = null;
    target.revenueTraversedDistanceTitle = null;
    target.revenueTraversedDistanceValue = null;
    target.revenueTraversedDistanceDescription = null;
    target.textsTextView = null;

    // Removing the listener before nulling the field breaks the view-to-screen link held by the
    // anonymous listener. These fields are not null-checked; they are all set once the constructor
    // has completed.
    increaseCreditClickView.setOnClickListener(null);
    increaseCreditClickView = null;
    withdrawClickView.setOnClickListener(null);
    withdrawClickView = null;
    settlementSettingsClickView.setOnClickListener(null);
    settlementSettingsClickView = null;
    bankingAccountClickView.setOnClickListener(null);
    bankingAccountClickView = null;
    revenueDetailsClickView.setOnClickListener(null);
    revenueDetailsClickView = null;
    transactionsClickView.setOnClickListener(null);
    transactionsClickView = null;
  }
}
