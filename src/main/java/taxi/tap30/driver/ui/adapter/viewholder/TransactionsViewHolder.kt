/*
 * Shows one expandable group of credit-history rows: the header gets the Transaction's dateTitle
 * and the nested list goes to a CreditHistoryAdapter made once per holder and reused on every
 * bind. A tap on the whole item view is passed to the ItemClickListener with the holder's
 * position.
 */
package taxi.tap30.driver.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CreditHistoryAdapter
import app.adapter.ItemClickListener
import app.ui2.Transaction
import app.util.setUpAsLinear
import butterknife.BindView
import driver.app.android.resources.R
import taxi.tap30.ui.expandable.ExpandableLayout
import ui.holder.ItemViewHolder

class TransactionsViewHolder(view: View, listener: ItemClickListener) : ItemViewHolder(view) {

    @BindView(R.id.expandable_transaction)
    lateinit var expandable: ExpandableLayout

    @BindView(R.id.recyclerview_transactions_item)
    lateinit var recyclerView: RecyclerView

    lateinit var adapter: CreditHistoryAdapter

    init {
        // The bound recyclerView must already be set when this runs, or the lateinit read in
        // setupRecyclerView throws.
        setupRecyclerView()
        view.setOnClickListener {
            // adapterPosition is read at tap time, so the listener gets the item's current
            // position, not the one it had when the holder was built.
            listener.onItemClicked(adapterPosition)
        }
    }

    fun setupRecyclerView() {
        adapter = CreditHistoryAdapter()
        recyclerView.adapter = adapter
        recyclerView.setUpAsLinear(adapter = adapter)
    }

    fun bind(viewModel: Transaction) {
        expandable.headerTitleTextView?.text = viewModel.dateTitle
        adapter.creditHistories = viewModel.creditHistoryList
    }
}
