/*
 * Binds the views of LoyaltyLevelController's layout to its fields, wires taps on two cards to its
 * handlers and loads four colours into it, then undoes the view and listener work on unbind. The
 * constructor looks up every view inside the given source view, so the layout must already be
 * inflated and must contain each id, or binding fails at once. The two clickable cards are also
 * kept in this binding's own fields so unbind can detach their listeners after the controller's
 * view fields are cleared. Construction is meant for the UI thread, and unbind works once per
 * instance.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import taxi.tap30.driver.R;

/**
 * Implements Butterknife's Unbinder, so whoever creates this binding keeps it and calls unbind
 * when the view goes away.
 */
public final class LoyaltyLevelController_ViewBinding implements Unbinder {
  public LoyaltyLevelController target;

  /**
   * Held only so unbind can remove the mission card's click listener; that anonymous listener
   * captures target, so leaving it attached keeps the controller reachable from the view.
   */
  public View missionContainerView;

  public View incentiveContainerView;

  @UiThread
  public LoyaltyLevelController_ViewBinding(final LoyaltyLevelController target, View source) {
    this.target = target;

    // Each required lookup fails with an IllegalStateException, using the quoted text in its
    // message, when the id is missing or the view is not of the given class, so a layout edit that
    // drops or retypes one of these views surfaces here at bind time.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltylevel_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltylevel_description, "field 'descriptionTextView'", TextView.class);
    target.scoreProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_lavel_score, "field 'scoreProgressBar'", ProgressBar.class);
    target.scoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltylevel_scroe, "field 'scoreTextView'", TextView.class);
    target.totalScoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltylevel_totalscore, "field 'totalScoreTextView'", TextView.class);
    View view;
    // One lookup feeds both the missionContainer field and the click handler; the description
    // names both so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.cardview_loyaltylevel_misssion, "field 'missionContainer' and method 'onMissionDetailedClicked'");
    target.missionContainer = Utils.castView(view, R.id.cardview_loyaltylevel_misssion, "field 'missionContainer'", CardView.class);
    missionContainerView = view;
    // Butterknife's debouncing listener ignores a click that arrives before an earlier one has
    // finished being handled, so a quick double tap runs onMissionDetailedClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMissionDetailedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_loyaltylevel_incentive, "field 'incentiveContainer' and method 'onIncentiveDetailedClicked'");
    target.incentiveContainer = Utils.castView(view, R.id.cardview_loyaltylevel_incentive, "field 'incentiveContainer'", CardView.class);
    incentiveContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIncentiveDetailedClicked();
      }
    });
    target.missionTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltylevel_missiontitle, "field 'missionTitleTextView'", TextView.class);
    target.incentiveTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltylevel_incentivetitle, "field 'incentiveTitleTextView'", TextView.class);
    target.incentiveIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_loyaltylevel_incentiveicon, "field 'incentiveIconImageView'", ImageView.class);
    target.missionDetailedTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltylevel_missiondetailed, "field 'missionDetailedTextView'", TextView.class);
    target.incentiveDetailedTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltylevel_incentivedetailed, "field 'incentiveDetailedTextView'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.constraintlayout_loyaltylevel_container, "field 'root'", ConstraintLayout.class);
    target.statusImageView = Utils.findRequiredViewAsType(source, R.id.imageview_loyaltylevel_status, "field 'statusImageView'", ImageView.class);
    target.notificationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_loyalty_notifications, "field 'notificationsRecyclerView'", RecyclerView.class);
    target.lockedLevelTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyaltylevel_lockedleveltitle, "field 'lockedLevelTitleTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.linearlayout_container, "field 'container'", LinearLayout.class);
    // Colours are resolved once, from the source view's context, into plain ints on the
    // controller; they come from the api module's R class rather than this app's.
    Context context = source.getContext();
    target.lightGrey = ContextCompat.getColor(context, taxi.tap30.api.R.color.very_light_gray);
    target.whiteGray = ContextCompat.getColor(context, taxi.tap30.api.R.color.white_two);
    target.textGray = ContextCompat.getColor(context, taxi.tap30.api.R.color.text_gray);
    target.iconBackgroundGray = ContextCompat.getColor(context, taxi.tap30.api.R.color.lightest_grey);
  }

  @Override
  public void unbind() {
    LoyaltyLevelController target = this.target;
    // target is cleared before anything else, so a second unbind hits this check and throws
    // instead of running again on stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the controller's view fields releases the view hierarchy; the int colour fields are
    // left as they are.
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.scoreProgressBar = null;
    target.scoreTextView = null;
    target.totalScoreTextView = null;
    target.missionContainer = null;
    target.incentiveContainer = null;
    target.missionTitleTextView = null;
    target.incentiveTitleTextView = null;
    target.incentiveIconImageView = null;
    target.missionDetailedTextView = null;
    target.incentiveDetailedTextView = null;
    target.root = null;
    target.statusImageView = null;
    target.notificationsRecyclerView = null;
    target.lockedLevelTitleTextView = null;
    target.container = null;

    // Listeners are removed through the views saved in the constructor, because the controller's
    // missionContainer and incentiveContainer fields were already set to null above.
    missionContainerView.setOnClickListener(null);
    missionContainerView = null;
    incentiveContainerView.setOnClickListener(null);
    incentiveContainerView = null;
  }
}
