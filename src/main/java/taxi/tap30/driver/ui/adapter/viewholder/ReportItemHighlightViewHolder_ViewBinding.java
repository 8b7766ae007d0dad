/*
 * Attaches the icon, title and description views of the highlight report item layout to a
 * ReportItemHighlightViewHolder. The constructor looks up each id inside the source view and
 * writes the view into the holder's public field. unbind clears the holder reference and those
 * three fields.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.resources.generated.main.R;

public final class ReportItemHighlightViewHolder_ViewBinding implements Unbinder {
  public ReportItemHighlightViewHolder target;

  @UiThread
  public ReportItemHighlightViewHolder_ViewBinding(ReportItemHighlightViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is not found in the source view or
    // the view found is not of the requested class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_reportitemhighlight, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemhighlight_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_reportitemhighlight_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportItemHighlightViewHolder target = this.target;
    // Throws when bindings were already cleared by an earlier unbind, because target is null at
    // that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
