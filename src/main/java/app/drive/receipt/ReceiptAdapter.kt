/*
 * Lists ride receipts, each row showing a title, a nested linear list of that receipt's items and
 * a dashed separator. updateAdapter replaces the whole list and refreshes it. Binding passes each
 * receipt plus whether it is the final row, and the holder pushes the items into its own nested
 * adapter.
 */
package app.drive.receipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.setUpAsLinear
import app.util.visibleBy
import taxi.tap30.driver.core.entity.DriveReceipt
import taxi.tap30.driver.drive.rating.R
import taxi.tap30.driver.feature.drive.rating.ui.DashLineView
import ui.holder.ItemViewHolder

class ReceiptAdapter : RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder>() {

    private val receipts = mutableListOf<DriveReceipt>()

    override fun getItemCount() = receipts.size

    fun updateAdapter(items: List<DriveReceipt>) {
        receipts.clear()
        receipts.addAll(items)

        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_receipt, parent, false)
        return ReceiptViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        // isLast is true only for the final position: with 3 receipts, position 2 gives 2 + 1 ==
        // 3.
        holder.bindView(receipts[position], receipts.size == (position + 1))
    }


    class ReceiptViewHolder(view: View) : ItemViewHolder(view) {

        val rideCostTextView: TextView =
            itemView.findViewById(R.id.textview_itemreceipt_ridecost)
        val recyclerView: RecyclerView =
            itemView.findViewById(R.id.recyclerview_itemreceipt_details)
        val dashLineView: DashLineView =
            itemView.findViewById(R.id.dashlineview_itemreceipt)
        /**
         * One nested adapter per holder, reused across rebinds.
         */
        private val adapter = ReceiptItemAdapter()


        fun bindView(item: DriveReceipt, isLast: Boolean) {
            rideCostTextView.text = item.title
            // Keeps the inner list from taking part in nested scrolling with the outer list.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setUpAsLinear(adapter = adapter)
            // A null items list leaves the nested adapter holding data from an earlier bind.
            item.items?.let { adapter.updateAdapter(it) }
            // The dashed separator is hidden under the last receipt
            dashLineView.visibleBy(!isLast)
        }
    }
}
