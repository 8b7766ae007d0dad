/*
 * Connects a DriveReportSectionViewHolder to its section layout. The constructor finds the title
 * TextView and the nested RecyclerView inside the source view and stores them on the holder.
 * unbind clears those fields again.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.resources.generated.main.R;

public final class DriveReportSectionViewHolder_ViewBinding implements Unbinder {
  public DriveReportSectionViewHolder target;

  @UiThread
  public DriveReportSectionViewHolder_ViewBinding(DriveReportSectionViewHolder target, View source) {
    // The holder is kept so that unbind can reach the same fields later.
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_drivereportsection_title, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_drivereportsection, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DriveReportSectionViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;
  }
}
