/*
 * Connects a MessagesAdapter row holder to the title, date, text, image and unread-marker views of
 * its layout by id. It also clears those five fields again when unbound. The target is kept so
 * that unbind knows which holder to clear and can detect that it has already been cleared.
 */
package taxi.tap30.driver.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import driver.app.shared.resources.R;

public final class MessagesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind. That is how a second unbind call is detected.
     */
    public MessagesAdapter.ItemViewHolder target;

    @UiThread
    public MessagesAdapter$ItemViewHolder_ViewBinding(MessagesAdapter.ItemViewHolder itemViewHolder, View view) {
        this.target = itemViewHolder;
        // Throws if the id is missing from the row or the view has another type. The quoted field
        // name appears in that error message.
        itemViewHolder.title = Utils.findRequiredViewAsType(view, R.id.textview_driver_inbox_message_title, "field 'title'", TextView.class);
        itemViewHolder.date = Utils.findRequiredViewAsType(view, R.id.textview_driver_inbox_message_date, "field 'date'", TextView.class);
        itemViewHolder.text = Utils.findRequiredViewAsType(view, R.id.textview_driver_inbox_message_text, "field 'text'", TextView.class);
        itemViewHolder.image = Utils.findRequiredViewAsType(view, R.id.imageview_inbox_message, "field 'image'", ImageView.class);
        itemViewHolder.unread = Utils.findRequiredViewAsType(view, R.id.imageview_driver_inbox_message_unread, "field 'unread'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessagesAdapter.ItemViewHolder itemViewHolder = this.target;
        if (itemViewHolder == null) {
            // A second unbind is an error rather than a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the holder is no longer referenced from here even though
        // its fields are nulled next.
        this.target = null;
        itemViewHolder.title = null;
        itemViewHolder.date = null;
        itemViewHolder.text = null;
        itemViewHolder.image = null;
        itemViewHolder.unread = null;
    }
}
