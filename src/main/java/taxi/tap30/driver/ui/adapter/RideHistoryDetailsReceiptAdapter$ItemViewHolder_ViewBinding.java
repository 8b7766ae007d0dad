/*
 * Connects a receipt row holder's key and value text views to its layout by id, and nulls them on
 * unbind. A second unbind throws because target is already null.
 */
package taxi.tap30.driver.ui.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import driver.app.shared.resources.R;

public final class RideHistoryDetailsReceiptAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public RideHistoryDetailsReceiptAdapter.ItemViewHolder target;

    @UiThread
    public RideHistoryDetailsReceiptAdapter$ItemViewHolder_ViewBinding(RideHistoryDetailsReceiptAdapter.ItemViewHolder itemViewHolder, View view) {
        this.target = itemViewHolder;
        // Throws if either id is missing from the row or is not a TextView.
        itemViewHolder.valueTextView = Utils.findRequiredViewAsType(view, R.id.textview_ridehistorydetailsitem_value, "field 'valueTextView'", TextView.class);
        itemViewHolder.keyTextView = Utils.findRequiredViewAsType(view, R.id.textview_ridehistorydetailsitem_key, "field 'keyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RideHistoryDetailsReceiptAdapter.ItemViewHolder itemViewHolder = this.target;
        if (itemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the holder's fields makes its getters and bindView throw until the views are
        // bound again.
        this.target = null;
        itemViewHolder.valueTextView = null;
        itemViewHolder.keyTextView = null;
    }
}
