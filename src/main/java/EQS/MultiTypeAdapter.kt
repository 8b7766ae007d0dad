/*
 * Holds one mutable item list and an ordered registry of item layouts, and gives each item the
 * view type of the first layout whose class it is an instance of. That index also picks the layout
 * to inflate and the handler that binds the row, so layouts must be added before items are shown
 * and must keep their order. Each holder remembers the item it showed, so the layout's onRecycled
 * hook gets that item back.
 */
package EQS

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows items of several kinds: each kind is registered with addLayout, and an item's view type is
 * the index of the first layout whose class it is an instance of.
 */
open class MultiTypeAdapter<T : Any> : RecyclerView.Adapter<MultiTypeAdapter.ItemHolder>() {

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: Any? = null
    }

    private val layouts = mutableListOf<AdapterItemLayout<out T>>()

    val items: MutableList<T> = mutableListOf()

    fun addLayout(layout: AdapterItemLayout<out T>) {
        layouts.add(layout)
    }

    fun setItemsAndNotify(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setItems(newItems: List<T>, diffResult: DiffUtil.DiffResult) {
        items.clear()
        items.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * A layout added for a supertype ahead of one for its subtype also takes the subtype's items,
     * because the first match wins; an item that matches no layout throws IllegalStateException
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = layouts.indexOfFirst { it.clazz.java.isInstance(item) }
        check(type >= 0) { "No layout added for ${item.javaClass.name}" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(layouts[viewType].layout, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.item = item
        (layouts[holder.itemViewType] as AdapterItemLayout<T>).handler(holder.itemView, item, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: ItemHolder) {
        val item = holder.item ?: return
        (layouts[holder.itemViewType] as AdapterItemLayout<T>).onRecycled(holder.itemView, item as T)
        holder.item = null
    }
}
