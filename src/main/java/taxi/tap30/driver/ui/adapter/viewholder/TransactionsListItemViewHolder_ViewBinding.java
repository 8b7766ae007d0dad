/*
 * Finds the currency, price and description views of a transaction row with ButterKnife and stores
 * them in a TransactionsListItemViewHolder. unbind clears them again. Each lookup fails at once if
 * its id is missing from the layout or the view is not a TextView.
 */
package taxi.tap30.driver.ui.adapter.viewholder;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.driver.main.resources.R;

public final class TransactionsListItemViewHolder_ViewBinding implements Unbinder {
    public TransactionsListItemViewHolder target;

    @UiThread
    public TransactionsListItemViewHolder_ViewBinding(TransactionsListItemViewHolder target, View source) {
        this.target = target;

        target.currency = Utils.findRequiredViewAsType(source, R.id.textview_transactionlistitem_currency, "field 'currency'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.textview_transactionlistitem_price, "field 'price'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.textview_transactionlistitem_desc, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactionsListItemViewHolder target = this.target;
        // A binding can be cleared only once. A second unbind throws because the target has
        // already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currency = null;
        target.price = null;
        target.description = null;
    }
}
