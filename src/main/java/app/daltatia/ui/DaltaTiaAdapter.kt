/*
 * Shows an ordered list of address strings as rows whose look depends on position: the first row
 * uses the origin layout, the final row the last-destination layout and every row between them the
 * destination layout. updateAdapterData replaces the whole list, getItemViewType picks a row type
 * from the position, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder passes the row's string to the holder.
 */
package app.daltatia.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.rideproposal.R
import taxi.tap30.driver.rideproposal.ui.adapter.DaltaTiaDestinationViewHolder
import taxi.tap30.driver.rideproposal.ui.adapter.DaltaTiaLastDestinationViewHolder
import taxi.tap30.driver.rideproposal.ui.adapter.DaltaTiaOriginViewHolder

class DaltaTiaAdapter : RecyclerView.Adapter<DaltaTiaViewHolder>() {
    private val addresses = mutableListOf<String>()
    override fun getItemCount(): Int {
        return addresses.size
    }

    /**
     * Position 0 is checked first, so a one-item list shows only an origin row. With three items,
     * positions 0, 1 and 2 give ORIGIN, DESTINATION and LAST_DESTINATION.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ORIGIN
        } else if (position == addresses.size - 1) {
            LAST_DESTINATION
        } else {
            DESTINATION
        }
    }

    /**
     * The list is copied into the adapter's own list, so later changes to the caller's list are
     * not shown. notifyDataSetChanged then rebinds every row.
     */
    fun updateAdapterData(addresses: List<String>) {
        this.addresses.clear()
        this.addresses.addAll(addresses)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DaltaTiaViewHolder, position: Int) {
        holder.bindView(addresses[position])
    }

    /**
     * Any view type other than ORIGIN or LAST_DESTINATION gets a destination row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaltaTiaViewHolder {
        when (viewType) {
            ORIGIN -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_ridproposaladapter_origin,
                    parent,
                    false
                )
                return DaltaTiaOriginViewHolder(view)
            }
            LAST_DESTINATION -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_ridproposaladapter_lastdestination, parent, false
                )
                return DaltaTiaLastDestinationViewHolder(
                        view
                    )
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_rideprosaladapter_destination,
                    parent,
                    false
                )
                return DaltaTiaDestinationViewHolder(
                    view
                )
            }
        }
    }

    companion object {
        private const val DESTINATION = 1
        private const val ORIGIN = 0
        private const val LAST_DESTINATION = 2
    }
}
