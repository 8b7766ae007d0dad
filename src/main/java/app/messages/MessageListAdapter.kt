/*
 * Feeds a RecyclerView with condensed messages and, while more are being fetched, one trailing
 * loading row. Item count, view type and binding all read the shared messages list and hasLoadMore
 * flag. updateItems and toggleLoadMore are the methods that change them. updateItems swaps in a
 * new list and lets DiffUtil work out row changes, while toggleLoadMore adds or drops the loading
 * row. Tapping a message row passes the message and its current position to onClickListener.
 */
package app.messages

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.datetime.toJalaliDateExpression
import app.datetime.toJalaliTimeExpression
import app.datetime.toTap30Date
import app.util.DimensionUtils
import app.util.FontWeight
import app.util.ResourceUtils
import kotlinx.android.synthetic.main.item_message_list.view.*
import kotlinx.android.synthetic.main.item_message_list_loading.view.*
import taxi.tap30.api.R as ApiR
import taxi.tap30.driver.core.entity.CondensedMessage
import taxi.tap30.driver.core.entity.Tap30Date

class MessageListAdapter(val onClickListener: (CondensedMessage, Int) -> Unit) : RecyclerView.Adapter<MessageListAdapter.MessageViewHolder>() {

    private val messages = mutableListOf<CondensedMessage>()
    private val loadingViewType = 1
    private val messageViewType = 0
    /**
     * One animation object is shared by every row: it moves a view from 8dp below its place up to
     * its place over 300 ms.
     */
    private val slideInAnimation = TranslateAnimation(0f, 0f, DimensionUtils.getDpToPixel(8).toFloat(), 0f).apply {
        duration = 300
    }

    private var hasLoadMore: Boolean = false
    /**
     * Highest position that has already played the slide-in; starting at NO_POSITION (-1) lets
     * position 0 animate on its first bind.
     */
    private var lastAnimatedPosition: Int = RecyclerView.NO_POSITION

    override fun getItemCount(): Int = messages.size + if (hasLoadMore) 1 else 0
    /**
     * The loading row is always last: with 5 messages and hasLoadMore set, itemCount is 6 and
     * position 5 gets loadingViewType.
     */
    override fun getItemViewType(position: Int): Int = if (hasLoadMore && position == itemCount - 1) loadingViewType else messageViewType
    /**
     * Notifies only on a real change. When showing, the flag is set first so itemCount - 1 equals
     * messages.size; when hiding, messages.size is the index the loading row held.
     */
    fun toggleLoadMore(loadMore: Boolean) {
        if (hasLoadMore != loadMore) {
            hasLoadMore = loadMore
            when (hasLoadMore) {
                true -> notifyItemInserted(itemCount - 1)
                false -> notifyItemRemoved(messages.size)
            }
        }
    }

    fun updateItems(messages: List<CondensedMessage>) {
        // The loading row is removed before diffing so the adapter's rows match the plain message
        // lists the diff compares.
        toggleLoadMore(false)
        // A copy is taken because this.messages is cleared next; the diff compares this snapshot
        // with the new list.
        val oldMessages = ArrayList(this.messages)
        this.messages.clear()
        this.messages.addAll(messages)
        val diffResult = DiffUtil.calculateDiff(MessageDiffCallback(oldMessages, messages))
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        if (position > lastAnimatedPosition) {
            holder.itemView.startAnimation(slideInAnimation)
        }

        // The mark only advances while no loading row is shown, so rows bound during loading can
        // slide in again on a later bind.
        if (!hasLoadMore) {
            lastAnimatedPosition = lastAnimatedPosition.coerceAtLeast(position)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            holder.itemView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        }
        when (holder) {
            is MessageViewHolder.MessageItemViewHolder -> {
                holder.bindView(messages[position])
                holder.itemView.setOnClickListener {
                    // Reads the position at tap time so it stays right after inserts or removals;
                    // NO_POSITION means the row has left the adapter, and the tap is ignored.
                    val clickedPosition = holder.adapterPosition
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        onClickListener(messages[clickedPosition], clickedPosition)
                    }
                }
            }
            is MessageViewHolder.LoadingViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
            when (viewType) {
                loadingViewType -> MessageViewHolder.LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_message_list_loading, parent, false))
                else -> MessageViewHolder.MessageItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_message_list, parent, false))
            }

    class MessageDiffCallback(val oldList: List<CondensedMessage>, val newList: List<CondensedMessage>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        /**
         * Rows match by id, so a changed message keeps its row and is only rebound when
         * areContentsTheSame finds the two unequal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].id == newList[newItemPosition].id
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
    }

    sealed class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Restarts the loading placeholder's shimmer
        fun bind() {
            itemView.shimmerLayout.stopShimmerAnimation()
            itemView.shimmerLayout.startShimmerAnimation()
        }

        class MessageItemViewHolder(view: View) : MessageViewHolder(view) {
            fun bindView(message: CondensedMessage) = with(itemView) {
                with(messageDate) {
                    text = when (message.date.toTap30Date()) {
                        Tap30Date.TODAY -> "${context.getString(ApiR.string.today)} | ${message.date.toJalaliTimeExpression()}"
                        Tap30Date.YESTERDAY -> context.getString(ApiR.string.yesterday)
                        Tap30Date.OTHER -> message.date.toJalaliDateExpression()
                    }
                }
                messageTitle.text = message.title
                messageDescription.text = message.shortMessage
                // Both branches set the background, title weight and date colour, because a
                // recycled holder would otherwise keep the previous message's styling.
                if (message.read) {
                    setBackgroundColor(ResourceUtils.getColorCompat(this.context, android.R.color.transparent))
                    DimensionUtils.applyFont(messageTitle, FontWeight.MEDIUM)
                    messageDate.setTextColor(ResourceUtils.getColorCompat(this.context, ApiR.color.text_secondary))
                } else {
                    setBackgroundColor(ResourceUtils.getColorCompat(this.context, ApiR.color.white))
                    DimensionUtils.applyFont(messageTitle, FontWeight.BOLD)
                    messageDate.setTextColor(ResourceUtils.getColorCompat(this.context, ApiR.color.colorAccent))
                }
            }
        }

        class LoadingViewHolder(view: View) : MessageViewHolder(view)
    }
}
