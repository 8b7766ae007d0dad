/*
 * Finds the body, title and date text views and the image view of a DetailedMessageController in
 * its inflated view and writes them into its fields. unbind nulls all four fields again and
 * releases the target, so the binding can be cleared only once.
 */
package taxi.tap30.driver.ui.controller;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.ui.res.R;

public final class DetailedMessageController_ViewBinding implements Unbinder {
  public DetailedMessageController target;

  @UiThread
  public DetailedMessageController_ViewBinding(DetailedMessageController target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.messageBodyTextView = Utils.findRequiredViewAsType(source, R.id.textview_detailedmessage_body, "field 'messageBodyTextView'", TextView.class);
    target.messageTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_detailedmessage_title, "field 'messageTitleTextView'", TextView.class);
    target.messageDateTextView = Utils.findRequiredViewAsType(source, R.id.textview_detailedmessage_date, "field 'messageDateTextView'", TextView.class);
    target.messageImageView = Utils.findRequiredViewAsType(source, R.id.imageview_detailedmessage, "field 'messageImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailedMessageController target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageBodyTextView = null;
    target.messageTitleTextView = null;
    target.messageDateTextView = null;
    target.messageImageView = null;
  }
}
