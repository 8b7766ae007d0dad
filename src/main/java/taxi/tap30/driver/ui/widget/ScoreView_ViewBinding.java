/*
 * Wires a ScoreView to three child views from its layout and detaches them again. The constructor
 * looks up the score text, the description text and the rounded progress bar by id and stores them
 * in the view's fields, and unbind clears those fields.
 */
package taxi.tap30.driver.ui.widget;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import taxi.driver.app.resources.R;

public final class ScoreView_ViewBinding implements Unbinder {
  public ScoreView target;

  @UiThread
  public ScoreView_ViewBinding(ScoreView target) {
    // Passing the view as its own source makes the lookups search the ScoreView's own children.
    this(target, target);
  }

  @UiThread
  public ScoreView_ViewBinding(ScoreView target, View source) {
    this.target = target;

    target.driverScore = Utils.findRequiredViewAsType(source, R.id.textview_score_driverscore, "field 'driverScore'", TextView.class);
    target.scoreDesc = Utils.findRequiredViewAsType(source, R.id.textview_score_desc, "field 'scoreDesc'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.roundcornerprogressbar_score, "field 'progressBar'", RoundCornerProgressBar.class);
  }

  @Override
  public void unbind() {
    ScoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.driverScore = null;
    target.scoreDesc = null;
    target.progressBar = null;
  }
}
