/*
 * Lists support tickets in a RecyclerView, starting empty and growing only through addItems. Each
 * row shows the title, a Jalali date, an optional ride number and a status text and icon, then
 * colors itself by status and seen flag. A click travels from the holder as an adapter position to
 * onPositionClicked. That swaps in a seen copy of the ticket and redraws the row, then passes the
 * ticket to the caller.
 */
package taxi.tap30.driver.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.util.setImageResourceCompat
import app.datetime.toJalaliDateExpression
import butterknife.BindColor
import ui.holder.ItemViewHolder
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Ticket
import taxi.tap30.driver.core.entity.TicketStatus
import taxi.tap30.driver.core.entity.TicketStatus.CLOSED
import taxi.tap30.driver.core.entity.TicketStatus.IN_PROGRESS
import taxi.tap30.driver.core.entity.TicketStatus.NEW
import taxi.tap30.driver.core.entity.TicketStatus.PENDING
import taxi.tap30.driver.core.entity.TicketStatus.REOPENED

class TicketListAdapter(private val onTicketItemClicked: (ticket: Ticket) -> Unit) : RecyclerView.Adapter<TicketListAdapter.TicketItemViewHolder>() {

    /**
     * Owned by the adapter and changed only by addItems, which appends, and markItemSeen, which
     * replaces in place.
     */
    private var tickets: MutableList<Ticket> = mutableListOf()

    /**
     * The row is marked seen before the caller runs; the position must be a valid index into
     * tickets.
     */
    private val onPositionClicked: (position: Int) -> Unit = {
        markItemSeen(it)
        onTicketItemClicked(tickets[it])
    }

    // Replaces the ticket at the given position with a copy flagged as seen.
    private fun markItemSeen(position: Int) {
        // A copy with seen set is made rather than changing the ticket; removing it and adding the
        // copy at the same index keeps size and order, so only this row is redrawn, with seen =
        // true.
        val ticket = tickets[position].copy(seen = true)
        tickets.removeAt(position)
        tickets.add(position, ticket)

        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketItemViewHolder {
        val viewHolder = TicketItemViewHolder(LayoutInflater.from(parent.context).inflate(app.driver.resources.main.R.layout.item_ticket, parent, false), onPositionClicked)

        return viewHolder
    }

    override fun getItemCount() = tickets.size

    override fun onBindViewHolder(holder: TicketItemViewHolder, position: Int) {
        holder.bind(tickets[position])
    }

    /**
     * Nested, not inner, so it gets the click callback through its constructor, which takes a
     * position rather than a ticket.
     */
    class TicketItemViewHolder(val root: View, private val onTicketItemClicked: (position: Int) -> Unit) : ItemViewHolder(root) {


        /**
         * NEW and REOPENED share an icon, as do PENDING and IN_PROGRESS, with CLOSED alone; the
         * when must cover every status, so a new enum value has to be added here and in
         * statusText.
         */
        private fun statusIconResource(status: TicketStatus) =
                when (status) {
                    NEW,
                    REOPENED -> app.driver.resources.main.R.drawable.ic_check_black_24dp
                    PENDING,
                    IN_PROGRESS -> app.driver.resources.main.R.drawable.ic_done_all_black_24dp
                    CLOSED -> app.driver.resources.main.R.drawable.ic_chat_bubble_black_24dp
                }

        private fun statusText(status: TicketStatus) =
                when (status) {
                    NEW, REOPENED -> itemView.context.getString(taxi.tap30.api.R.string.ticket_status_pending_title)
                    PENDING, IN_PROGRESS -> itemView.context.getString(taxi.tap30.api.R.string.ticket_status_in_progress_title)
                    CLOSED -> itemView.context.getString(taxi.tap30.api.R.string.ticket_status_closed_title)
                }

        /**
         * A null ticket binds nothing, so the row keeps whatever it last showed.
         */
        fun bind(ticket: Ticket?) {
            ticket?.let {
                itemView.findViewById<TextView>(R.id.textview_ticketitem_title).text = ticket.title
                itemView.findViewById<TextView>(R.id.textview_ticketitem_date).text = ticket.createdAt.toJalaliDateExpression()
                // Both branches set visibility because a recycled row keeps the state of its
                // previous ticket; INVISIBLE keeps the ride number's space in the layout.
                ticket.rideId?.let {
                    itemView.findViewById<TextView>(R.id.textview_ticketitem_ridenumber).run {
                        text = it.toInt().toString()
                        visibility = View.VISIBLE
                    }
                    itemView.findViewById<TextView>(R.id.textview_ticketitem_ridenumber_label).visibility = View.VISIBLE
                } ?: run {
                    itemView.findViewById<TextView>(R.id.textview_ticketitem_ridenumber).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.textview_ticketitem_ridenumber_label).visibility = View.INVISIBLE
                }
                itemView.findViewById<TextView>(R.id.textview_ticketitem_status_desc).text = statusText(ticket.status)
                itemView.findViewById<ImageView>(R.id.imageview_ticketitem_status).setImageResourceCompat(statusIconResource(ticket.status))
                applyStatusColors(ticket.status, seen = ticket.seen)

                // adapterPosition is read when the click happens, not at bind time, so it matches
                // the row's current place.
                itemView.setOnClickListener { onTicketItemClicked(adapterPosition) }
            }
        }

        @JvmField
        @BindColor(taxi.tap30.api.R.color.black)
        var black: Int = 0
        @JvmField
        @BindColor(taxi.tap30.api.R.color.colorAccent)
        var blue: Int = 0
        @JvmField
        @BindColor(taxi.tap30.api.R.color.white)
        var white: Int = 0
        @JvmField
        @BindColor(taxi.tap30.api.R.color.warm_grey)
        var darkGrey: Int = 0
        @JvmField
        @BindColor(taxi.tap30.api.R.color.warm_grey_light)
        var warmGrey: Int = 0
        @JvmField
        @BindColor(taxi.tap30.api.R.color.pinkish_grey)
        var lightGrey: Int = 0


        // Closed tickets are highlighted until they have been seen.
        fun applyStatusColors(status: TicketStatus, seen: Boolean) =
                when (status) {
                    NEW,
                    PENDING,
                    IN_PROGRESS,
                    REOPENED -> applyColors(primaryColor = black, titleColor = blue, statusColor = black, labelColor = warmGrey, cardColor = white)
                    // Example: an unseen CLOSED ticket gets a blue card with white date, labels,
                    // title and status; once seen the card turns white, date and labels light
                    // grey, title dark grey and status black.
                    CLOSED -> applyColors(primaryColor = if (seen) lightGrey else white, labelColor = if (seen) lightGrey else white, cardColor = if (seen) white else blue, titleColor = if (seen) darkGrey else white, statusColor = if (seen) black else white)

                }

        /**
         * primaryColor colors the date and ride number, labelColor both labels, titleColor the
         * title, statusColor the status text and icon tint, cardColor the card.
         */
        fun applyColors(primaryColor: Int,
                        labelColor: Int,
                        statusColor: Int,
                        titleColor: Int,
                        cardColor: Int) {
            itemView.findViewById<TextView>(R.id.textview_ticketitem_date).setTextColor(primaryColor)
            itemView.findViewById<TextView>(R.id.textview_ticketitem_date_label).setTextColor(labelColor)
            itemView.findViewById<TextView>(R.id.textview_ticketitem_ridenumber_label).setTextColor(labelColor)
            itemView.findViewById<TextView>(R.id.textview_ticketitem_ridenumber).setTextColor(primaryColor)
            itemView.findViewById<TextView>(R.id.textview_ticketitem_title).setTextColor(titleColor)
            itemView.findViewById<TextView>(R.id.textview_ticketitem_status_desc).setTextColor(statusColor)
            itemView.findViewById<ImageView>(R.id.imageview_ticketitem_status).setColorFilter(statusColor)

            itemView.findViewById<CardView>(R.id.cardview_ticket_container).setCardBackgroundColor(cardColor)

        }
    }

    /**
     * The new range starts at the old size: with 5 tickets and 3 added the size becomes 8, so rows
     * 5 to 7 are notified; an empty list notifies a count of 0.
     */
    fun addItems(list: List<Ticket>) {
        this@TicketListAdapter.tickets.addAll(list)
        notifyItemRangeInserted(tickets.size - list.size, list.size)
    }
}
