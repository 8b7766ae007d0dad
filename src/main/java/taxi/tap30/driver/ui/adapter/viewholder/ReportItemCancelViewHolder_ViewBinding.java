/*
 * Attaches the icon, title and description views of the cancel report item layout to a
 * ReportItemCancelViewHolder. The constructor resolves each id inside the source view and assigns
 * the view to the holder's public field. unbind first drops the holder reference and then nulls
 * those fields.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.resources.generated.main.R;

public final class ReportItemCancelViewHolder_ViewBinding implements Unbinder {
  public ReportItemCancelViewHolder target;

  @UiThread
  public ReportItemCancelViewHolder_ViewBinding(ReportItemCancelViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that quotes the field name if the id is absent or
    // the view is not of the requested type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_reportitemcancel, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemcancel_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemcancel_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportItemCancelViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
