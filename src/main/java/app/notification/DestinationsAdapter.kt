package app.notification

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.core.R

/** The origin and destination addresses of a ride, one row each, the origin in the accent colour. */
class DestinationsAdapter : RecyclerView.Adapter<DestinationsAdapter.RouteViewHolder>() {

    private val items = mutableListOf<NotificationMessage>()

    fun updateAdapter(items: List<NotificationMessage>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RouteViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.text
        holder.textView.setTextColor(ContextCompat.getColor(holder.textView.context,
            if (item.state == RouteItemType.ORIGIN) R.color.colorAccent else R.color.black))
    }

    class RouteViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
