/*
 * Binds NpsController's six view fields by looking up each required view by id in the source view
 * and casting it to the field's type. unbind sets every one of those fields back to null and drops
 * the target. Because the target is cleared, a second unbind throws IllegalStateException.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.driver.main.res.R;

import taxi.tap30.driver.ui.widget.CommentsView;
import taxi.tap30.driver.ui.widget.RulesAndConditionsView;
import taxi.tap30.driver.ui.widget.ScoreView;
import taxi.tap30.driver.ui.widget.SuggestionsView;
import taxi.tap30.driver.ui.widget.Tap30TabLayout;

public final class NpsController_ViewBinding implements Unbinder {
  public NpsController target;

  @UiThread
  public NpsController_ViewBinding(NpsController target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used in that failure message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_nps, "field 'tablayout'", Tap30TabLayout.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.scoreview_nps, "field 'scoreView'", ScoreView.class);
    target.commentsView = Utils.findRequiredViewAsType(source, R.id.commentsview_nps, "field 'commentsView'", CommentsView.class);
    target.rulesView = Utils.findRequiredViewAsType(source, R.id.rulesview_nps, "field 'rulesView'", RulesAndConditionsView.class);
    target.suggestionsView = Utils.findRequiredViewAsType(source, R.id.suggestionsview_nps, "field 'suggestionsView'", SuggestionsView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.progressbar_nps_loading, "field 'loading'", MaterialProgressBar.class);
  }

  @Override
  public void unbind() {
    NpsController target = this.target;
    // Guards against a double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.scoreView = null;
    target.commentsView = null;
    target.rulesView = null;
    target.suggestionsView = null;
    target.loading = null;
  }
}
