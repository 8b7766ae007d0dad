/*
 * Shows a date, an optional title and a nested list of credit-history rows for one Transaction,
 * with no click handling. The CreditHistoryAdapter is built once in init, and each bind swaps in
 * the new list, so recycled holders reuse the same adapter.
 */
package taxi.tap30.driver.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CreditHistoryAdapter
import app.ui2.Transaction
import app.util.setUpAsLinear
import butterknife.BindView
import driver.app.android.resources.R
import ui.holder.ItemViewHolder

class TransactionsViewHolder2(view: View) : ItemViewHolder(view) {

    @BindView(R.id.textview_transaction_date)
    lateinit var txtDate: TextView

    @BindView(R.id.textview_transaction_title)
    lateinit var txtTitle: TextView

    @BindView(R.id.recyclerview_transactions_item)
    lateinit var recyclerView: RecyclerView

    lateinit var adapter: CreditHistoryAdapter

    init {
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        adapter = CreditHistoryAdapter()
        recyclerView.adapter = adapter
        recyclerView.setUpAsLinear(adapter = adapter)
    }

    fun bind(viewModel: Transaction) {
        txtDate.text = viewModel.dateTitle
        // Assigning the list replaces whatever an earlier bind left, so rows from a recycled item
        // do not carry over.
        adapter.creditHistories = viewModel.creditHistoryList
        // Sets VISIBLE when a title is present; on a null title the view is hidden so no text
        // left by an earlier bind stays visible.
        if (viewModel.title != null) {
            txtTitle.text = viewModel.title
            txtTitle.visibility = View.VISIBLE
        } else {
            txtTitle.visibility = View.GONE
        }
    }
}
