/*
 * Shows credit history entries as rows inflated from item_transactionlistitem and filled by
 * TransactionsListItemViewHolder. Assigning creditHistories replaces the whole list and redraws
 * every row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.CreditHistory
import taxi.tap30.driver.ui.adapter.viewholder.TransactionsListItemViewHolder

/**
 * The credit changes of one day; setting the list redraws the rows.
 */
class CreditHistoryAdapter : RecyclerView.Adapter<TransactionsListItemViewHolder>() {

    var creditHistories: List<CreditHistory> = emptyList()
        set(value) {
            field = value
            // Without this call the list would go on showing the old rows until something else
            // redraws it.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TransactionsListItemViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_transactionlistitem, parent, false)
    )

    override fun onBindViewHolder(holder: TransactionsListItemViewHolder, position: Int) = holder.bind(creditHistories[position])

    override fun getItemCount() = creditHistories.size
}
