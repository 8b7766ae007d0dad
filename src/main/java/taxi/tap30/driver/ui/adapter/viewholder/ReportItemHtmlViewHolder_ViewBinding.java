/*
 * Attaches the title and description TextViews of the HTML report item layout to a
 * ReportItemHtmlViewHolder. unbind nulls those TextViews again. The description is looked up
 * before the title, but each assignment stands alone, so the order has no effect.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.resources.generated.main.R;

public final class ReportItemHtmlViewHolder_ViewBinding implements Unbinder {
  public ReportItemHtmlViewHolder target;

  @UiThread
  public ReportItemHtmlViewHolder_ViewBinding(ReportItemHtmlViewHolder target, View source) {
    this.target = target;

    // Throws, quoting the field name, if the id is missing from the source view or is not a
    // TextView.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemhtml_description, "field 'descriptionTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemhtml_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportItemHtmlViewHolder target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.titleTextView = null;
  }
}
