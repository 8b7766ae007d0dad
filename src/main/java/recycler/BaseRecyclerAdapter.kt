/*
 * Recycler adapter over a list of typed items followed by an optional footer row. update replaces
 * the items and picks the footer, while showLoading, showRetry and hideAll swap only the footer;
 * every change redraws the whole list. Both view creation and binding look up the binder whose
 * itemType matches.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import EQS.RecyclerItem
import EQS.RecyclerViewBinder

/**
 * Shows items bound by the binder registered for their type, and after them at most one footer
 * row: loading (type -1) or retry (type -2).
 */
open class BaseRecyclerAdapter<T>(
    private val binders: List<RecyclerViewBinder<T>>,
    private val loadingBinder: RecyclerViewBinder<Any>,
    private val retryBinder: RecyclerViewBinder<Any>
) : RecyclerView.Adapter<BaseRecyclerAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    private val items = mutableListOf<RecyclerItem<T>>()
    private var footer: RecyclerViewBinder<Any>? = null

    fun update(newItems: List<RecyclerItem<T>>, showLoading: Boolean, showRetry: Boolean) {
        items.clear()
        items.addAll(newItems)
        // Loading wins when both flags are true. With neither flag set, the footer is removed and
        // the count equals the item count.
        footer = if (showLoading) loadingBinder else if (showRetry) retryBinder else null
        notifyDataSetChanged()
    }

    fun showLoading() = setFooter(loadingBinder)

    fun showRetry() = setFooter(retryBinder)

    fun hideAll() = setFooter(null)

    private fun setFooter(binder: RecyclerViewBinder<Any>?) {
        footer = binder
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + if (footer != null) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position < items.size) items[position].itemType else footer!!.itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Footer types are checked first, so an item type equal to the loading or retry type
        // inflates that footer's layout. An unknown type makes first throw NoSuchElementException.
        val layoutId = when (viewType) {
            loadingBinder.itemType -> loadingBinder.layoutId
            retryBinder.itemType -> retryBinder.layoutId
            else -> binders.first { it.itemType == viewType }.layoutId
        }
        return Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position < items.size) {
            val item = items[position]
            binders.first { it.itemType == item.itemType }.viewHolderAction(holder.itemView, item.item as T)
        } else {
            // Positions at or past items.size exist only when footer is non-null, per
            // getItemCount, so the assertion holds; footer binders receive Unit instead of an
            // item.
            footer!!.viewHolderAction(holder.itemView, Unit)
        }
    }
}
