/*
 * Shows a list of messages, one row per message, with each row's TextView holding the message
 * text. updateAdapter replaces the whole list, and binding reads it by position.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.drive.R

/**
 * Lists the addresses the active ride is heading to: its origin, or its destinations.
 */
class DestinationsAdapter : RecyclerView.Adapter<DestinationsAdapter.DestinationViewHolder>() {

    private var items: List<NotificationMessage> = emptyList()

    fun updateAdapter(items: List<NotificationMessage>) {
        this.items = items
        // Redraws every row because no diff is computed; without this call the view keeps showing
        // the old count and rows.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DestinationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_destinations_list, parent, false) as ViewGroup
    )

    override fun onBindViewHolder(holder: DestinationViewHolder, position: Int) {
        holder.address.text = items[position].text
    }

    class DestinationViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout must contain this id, or the lookup fails when a holder is created.
         */
        val address: TextView = view.findViewById(R.id.textview_destination_item)
    }
}
