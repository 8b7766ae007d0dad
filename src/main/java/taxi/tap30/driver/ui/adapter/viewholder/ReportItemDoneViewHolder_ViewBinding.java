/*
 * Attaches the icon, title and description views of the done report item layout to a
 * ReportItemDoneViewHolder. The constructor assigns each view found in the source view to the
 * holder's public field. unbind releases the holder and sets the same three fields back to null.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.resources.generated.main.R;

public final class ReportItemDoneViewHolder_ViewBinding implements Unbinder {
  public ReportItemDoneViewHolder target;

  @UiThread
  public ReportItemDoneViewHolder_ViewBinding(ReportItemDoneViewHolder target, View source) {
    this.target = target;

    // If any id is missing from the source view or has the wrong view type, the lookup throws with
    // the quoted field name in its message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_reportitemdone, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemdone_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemdone_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportItemDoneViewHolder target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
