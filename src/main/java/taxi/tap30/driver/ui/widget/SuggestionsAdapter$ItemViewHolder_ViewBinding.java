/*
 * Fills a suggestion row holder's suggestion field with the TextView found by id in the row view,
 * and unbind clears the field again. A second unbind throws IllegalStateException, because the
 * target is already null.
 */
package taxi.tap30.driver.ui.widget;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import taxi.driver.app.resources.R;

public final class SuggestionsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public SuggestionsAdapter.ItemViewHolder target;

  @UiThread
  public SuggestionsAdapter$ItemViewHolder_ViewBinding(SuggestionsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.suggestion = Utils.findRequiredViewAsType(source, R.id.textview_suggestion, "field 'suggestion'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestion = null;
  }
}
