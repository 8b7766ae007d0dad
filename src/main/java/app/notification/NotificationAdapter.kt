/*
 * Keeps an in-memory list of timed text notifications and shows each one in a
 * TimerNotificationView inside a RecyclerView. addNotification appends an entry whose end time
 * lies a fixed delay ahead. When a bound view's timer callback fires, or the swipe helper calls
 * onItemDismiss, the entry is removed, the owner gets the new count and the optional
 * dismissedMessage hook runs. The end time also serves as the stable item id.
 */
package app.notification

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.timer.TimerNotificationView
import app.util.getDpToPixel
import drive.inride.TimerNotification
import taxi.tap30.driver.core.ui.adapter.ItemTouchHelperAdapter

class NotificationAdapter(private val onItemCountUpdated: (Int) -> Unit) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>(),
    ItemTouchHelperAdapter {

    /**
     * Kept in insertion order; each change to it is followed by a full notifyDataSetChanged.
     */
    private val notifications = ArrayList<TimerNotification>()

    var dismissedMessage: (() -> Unit)? = null

    init {
        setHasStableIds(true)
    }

    fun addNotification(notification: String) {
        // The delay is in milliseconds: an entry added at 1,000 ms gets an end time of 9,000 ms.
        notifications.add(
            TimerNotification(
                notification,
                System.currentTimeMillis() + TIMER_DEFAULT_VALUE
            )
        )
        notifyDataSetChanged()
    }

    override fun getItemCount() = notifications.size

    override fun getItemId(position: Int) = notifications[position].endTime

    override fun onItemDismiss(position: Int) {
        // Out-of-range positions are ignored, so a timer that fires after its row is gone does
        // nothing.
        if (notifications.size <= position) {
            return
        }
        notifications.removeAt(position)
        notifyDataSetChanged()
        onItemCountUpdated.invoke(itemCount)
        dismissedMessage?.invoke()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bindView(notifications[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val notificationView = TimerNotificationView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = getDpToPixel(4)
                bottomMargin = getDpToPixel(4)
                leftMargin = getDpToPixel(16)
                rightMargin = getDpToPixel(16)
            }
        }
        return NotificationViewHolder(notificationView, this)
    }

    override fun onViewDetachedFromWindow(holder: NotificationViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.unBind()
    }


    class NotificationViewHolder(root: View, val adapter: NotificationAdapter) :
        RecyclerView.ViewHolder(root) {

        private val notificationView = root as TimerNotificationView

        internal fun bindView(notification: TimerNotification) {
            // The position is read once, when the row is bound, and the timer callback dismisses
            // that index; a negative value skips the dismissal.
            val position = adapterPosition
            notificationView.setUp(notification.text, notification.endTime) {
                if (position >= 0) {
                    adapter.onItemDismiss(position)
                }
            }
        }

        fun unBind() {
            notificationView.dispose()
        }

    }

    companion object {
        const val TIMER_DEFAULT_VALUE = 8000
    }

}
