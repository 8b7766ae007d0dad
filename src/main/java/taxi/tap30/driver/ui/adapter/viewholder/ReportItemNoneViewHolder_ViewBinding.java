/*
 * Attaches the title and description TextViews of the none report item layout to a
 * ReportItemNoneViewHolder. The constructor resolves both ids in the source view, and unbind
 * releases the holder and nulls both fields.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.resources.generated.main.R;

public final class ReportItemNoneViewHolder_ViewBinding implements Unbinder {
  public ReportItemNoneViewHolder target;

  @UiThread
  public ReportItemNoneViewHolder_ViewBinding(ReportItemNoneViewHolder target, View source) {
    this.target = target;

    // Throws with the quoted field name if either id is missing or the view found is not a
    // TextView.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemnone_description, "field 'descriptionTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemnone_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportItemNoneViewHolder target = this.target;
    // unbind can succeed only once; after that target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.titleTextView = null;
  }
}
