/*
 * Wires the three views of one receipt row into a RideReceiptAdapter.ItemViewHolder by id, and
 * unbind sets them back to null. The constructor must run on the UI thread before the holder's
 * getters or bindView are used, because those throw while the fields are null. A second unbind
 * finds target already null and throws IllegalStateException.
 */
package taxi.tap30.driver.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import taxi.tap30.driver.R;

public final class RideReceiptAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public RideReceiptAdapter.ItemViewHolder target;

    @UiThread
    public RideReceiptAdapter$ItemViewHolder_ViewBinding(RideReceiptAdapter.ItemViewHolder target, View source) {
        this.target = target;
        // Each lookup fails with a message naming the field if the layout lacks that id or holds a
        // view of another type.
        target.keyTextView = Utils.findRequiredViewAsType(source, R.id.textview_ratingitem_key, "field 'keyTextView'", TextView.class);
        target.valueTextView = Utils.findRequiredViewAsType(source, R.id.textview_ratingitem_value, "field 'valueTextView'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_rating_item, "field 'rootLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        RideReceiptAdapter.ItemViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.keyTextView = null;
            target.valueTextView = null;
            target.rootLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
