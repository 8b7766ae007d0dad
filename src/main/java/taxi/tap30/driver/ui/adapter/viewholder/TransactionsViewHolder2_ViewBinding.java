/*
 * Finds the title text, date text and nested RecyclerView of a TransactionsViewHolder2 row with
 * ButterKnife and assigns them to the holder's fields. unbind sets them back to null.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.driver.main.resources.R;

public final class TransactionsViewHolder2_ViewBinding implements Unbinder {
    public TransactionsViewHolder2 target;

    @UiThread
    public TransactionsViewHolder2_ViewBinding(TransactionsViewHolder2 target, View source) {
        this.target = target;

        // The lookups fail immediately if an id is absent from the layout or has the wrong view
        // type, so a layout change shows up at bind time.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textview_transaction_title, "field 'txtTitle'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.textview_transaction_date, "field 'txtDate'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_transactions_item, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TransactionsViewHolder2 target = this.target;
        // Calling unbind a second time throws, because the target reference is dropped on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtDate = null;
        target.recyclerView = null;
    }
}
