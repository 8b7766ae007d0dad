/*
 * Shows RecyclerItems with each item's itemType as its view type, and finds the binder for a type
 * by scanning getBinderTypes for the first binder with that itemType. The binder gives the layout
 * to inflate and the action that fills a row with the item's payload. update swaps in the whole
 * new list and redraws every row.
 */
package adapter

import EQS.RecyclerItem
import EQS.RecyclerViewBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows RecyclerItems, each bound by the binder of getBinderTypes whose itemType is the item's.
 */
abstract class MultiTypeAdapter<T>(items: List<RecyclerItem<T>>) :
    RecyclerView.Adapter<MultiTypeAdapter.ItemHolder>() {

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    private var items: List<RecyclerItem<T>> = items

    abstract fun getBinderTypes(): List<RecyclerViewBinder<T>>

    /**
     * Calls getBinderTypes on every lookup; first throws NoSuchElementException when no binder has
     * the type.
     */
    private fun binderOf(itemType: Int) = getBinderTypes().first { it.itemType == itemType }

    open fun update(newList: List<RecyclerItem<T>>) {
        items = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(binderOf(viewType).layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        binderOf(holder.itemViewType).viewHolderAction(holder.itemView, items[position].item)
    }
}
