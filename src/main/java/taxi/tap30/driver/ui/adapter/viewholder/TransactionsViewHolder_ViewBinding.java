/*
 * Finds the ExpandableLayout and the nested RecyclerView of a TransactionsViewHolder row with
 * ButterKnife and stores them on the holder. unbind nulls both fields and allows only one call.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.driver.main.resources.R;

import taxi.tap30.ui.expandable.ExpandableLayout;

public final class TransactionsViewHolder_ViewBinding implements Unbinder {
    public TransactionsViewHolder target;

    @UiThread
    public TransactionsViewHolder_ViewBinding(TransactionsViewHolder target, View source) {
        this.target = target;

        // Both views are required: a missing id or a view of the wrong class throws here, not
        // later when the holder uses the field.
        target.expandable = Utils.findRequiredViewAsType(source, R.id.expandable_transaction, "field 'expandable'", ExpandableLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_transactions_item, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TransactionsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandable = null;
        target.recyclerView = null;
    }
}
