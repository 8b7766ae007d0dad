/*
 * Connects a SuggestionsView to its two title TextViews and two RecyclerViews, one for suggestions
 * and one for critics. It looks each one up by id and stores it in the view's fields, and unbind
 * sets all four back to null.
 */
package taxi.tap30.driver.ui.widget;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import taxi.driver.app.resources.R;

public final class SuggestionsView_ViewBinding implements Unbinder {
  public SuggestionsView target;

  @UiThread
  public SuggestionsView_ViewBinding(SuggestionsView target) {
    // Uses the view itself as the search root for the lookups.
    this(target, target);
  }

  @UiThread
  public SuggestionsView_ViewBinding(SuggestionsView target, View source) {
    this.target = target;

    target.criticsTitle = Utils.findRequiredViewAsType(source, R.id.textview_critics_title, "field 'criticsTitle'", TextView.class);
    target.suggestionsTitle = Utils.findRequiredViewAsType(source, R.id.textview_suggestions_title, "field 'suggestionsTitle'", TextView.class);
    target.suggestionsList = Utils.findRequiredViewAsType(source, R.id.recyclerview_suggestions, "field 'suggestionsList'", RecyclerView.class);
    target.criticsList = Utils.findRequiredViewAsType(source, R.id.recyclerview_critics, "field 'criticsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuggestionsView target = this.target;
    // target is cleared before the fields, so any later unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.criticsTitle = null;
    target.suggestionsTitle = null;
    target.suggestionsList = null;
    target.criticsList = null;
  }
}
