/*
 * Shows a growing list of trip history entries in a RecyclerView, with every row inflated from one
 * layout that holds both a ride view and a drive view. updateHistory appends new entries and
 * notifies only the inserted range. onBindViewHolder hands each entry and the shared listener to
 * Holder.bindView, which shows whichever view matches the entry's subtype and hides the other. A
 * click reports the holder's adapter position together with the entry.
 */
package taxi.tap30.driver.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.driver.res.generated.R
import taxi.tap30.driver.ui.widget.DriveHistoryView
import taxi.tap30.driver.ui.widget.RideHistoryView
import taxi.tap30.driver.viewmodel.TripHistoryViewModel
import ui.holder.ItemViewHolder

@Suppress("NAME_SHADOWING")
class TripHistoryItemAdapter(val context: Context, onViewClickListener: OnItemClickListener) : RecyclerView.Adapter<TripHistoryItemAdapter.Holder>() {
    private val history = ArrayList<TripHistoryViewModel>()
    var listener: OnItemClickListener = onViewClickListener

    override fun getItemCount(): Int {
        return this.history.size
    }

    /**
     * Appends rather than replaces, and nothing is ever removed here: with 10 entries held and 5
     * passed in, positions 10 to 14 are announced as inserted.
     */
    fun updateHistory(tripHistory: List<TripHistoryViewModel>) {
        val curSize = this.history.size
        this.history.addAll(tripHistory)
        notifyItemRangeInserted(curSize, tripHistory.size)
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {
        viewHolder.bindView(this.history[position], listener)
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(this.context).inflate(R.layout.item_historylist, container, false))
    }

    class Holder(val root: View) : ItemViewHolder(root) {

        @BindView(R.id.item_ridehistory)
        lateinit var rideHistoryView: RideHistoryView

        @BindView(R.id.item_drivehistory)
        lateinit var driveHistoryView: DriveHistoryView

        fun bindView(item: TripHistoryViewModel, listener: OnItemClickListener) {
            // Rows are recycled. An entry that is neither subtype keeps the visibility and click
            // listeners left by an earlier bind.
            if (item is TripHistoryViewModel.RideHistoryViewModel) {
                rideHistoryView.visibility = View.VISIBLE
                driveHistoryView.visibility = View.GONE

                rideHistoryView.setRideHistoryInfo(item)
                rideHistoryView.setOnClickListener { listener.onClick(adapterPosition, item) }
            }
            if (item is TripHistoryViewModel.DriveHistoryViewModel) {
                driveHistoryView.visibility = View.VISIBLE
                rideHistoryView.visibility = View.GONE

                driveHistoryView.setDriveHistoryInfo(item)
                driveHistoryView.setOnClickListener { listener.onClick(adapterPosition, item) }
            }
        }
    }

    interface OnItemClickListener {
        fun onClick(position: Int, item: TripHistoryViewModel)
    }


}
