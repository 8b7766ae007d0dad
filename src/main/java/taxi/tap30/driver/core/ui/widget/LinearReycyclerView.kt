/*
 * Lays out every item of a RecyclerView.Adapter as a child of a LinearLayout, creating one view
 * holder per item and never recycling them. Child views and the viewHolders list stay
 * index-aligned: rebuildViews clears both and recreates every item, while the observer patches
 * only the affected ranges. The observer is registered only while the view is attached to a
 * window, so setAdapter and the attach and detach callbacks move the registration between
 * adapters.
 */
package taxi.tap30.driver.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that is implemented on LinearLayout utility
 * this one doesn't recycle items and calling notifyDataSetChanged will cause
 * another layout calculation which can be performance issues
 */

class LinearReycyclerView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Entry i is the holder whose itemView is child i; every add and remove below updates both at
     * the same index.
     */
    private val viewHolders = mutableListOf<RecyclerView.ViewHolder>()
    var adapter: RecyclerView.Adapter<*>? = null
        private set

    private fun rebuildViews() {
        clearViews()
        adapter?.let { adapter ->
            (0 until adapter.itemCount).forEach { position ->
                val holder = createViewHolder(adapter, position)
                attachViewHolder(holder, position)
            }
        }
    }

    private fun clearViews() {
        removeAllViews()
        viewHolders.clear()
    }

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            rebuildViews()
        }

        // A changed range is handled as a removal followed by an insertion, so its items get new
        // holders instead of being rebound.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            onItemRangeRemoved(positionStart, itemCount)
            onItemRangeInserted(positionStart, itemCount)
        }

        // Positions are inserted in increasing order, so each new view lands right after the
        // previous one; positionStart 1 with itemCount 2 adds positions 1 and 2.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            (positionStart until itemCount + positionStart).forEach { position ->
                adapter?.let {
                    val holder = createViewHolder(it, position)
                    attachViewHolder(holder, position)
                }
            }
        }


        // A move rebuilds every child rather than reordering views.
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            rebuildViews()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            removeViews(positionStart, itemCount)
            // Each removeAt shifts later holders down, so removing at positionStart itemCount
            // times clears the whole range; start 2 with count 3 drops the holders at original
            // indices 2, 3 and 4.
            repeat(itemCount) {
                viewHolders.removeAt(positionStart)
            }
        }
    }


    /**
     * Rebuilding here picks up adapter changes made while detached, when no observer was
     * listening.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adapter?.let {
            it.registerAdapterDataObserver(adapterObserver)
            rebuildViews()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter?.unregisterAdapterDataObserver(adapterObserver)
    }

    /**
     * The observer is swapped only when attached; otherwise onAttachedToWindow registers it later.
     * Views are rebuilt immediately either way.
     */
    fun <T : RecyclerView.ViewHolder> setAdapter(adapter: RecyclerView.Adapter<T>) {
        if (isAttachedToWindow) {
            this.adapter?.unregisterAdapterDataObserver(adapterObserver)
            adapter.registerAdapterDataObserver(adapterObserver)
        }
        this.adapter = adapter
        rebuildViews()
    }

    private fun createViewHolder(adapter: RecyclerView.Adapter<*>, position: Int): RecyclerView.ViewHolder {
        val viewType = adapter.getItemViewType(position)
        return adapter.onCreateViewHolder(this, viewType)
    }

    /**
     * The view is added at its position before binding, and the holder is inserted at the same
     * index to keep the list aligned; the cast lets the holder be bound through an adapter whose
     * holder type is unknown.
     */
    @Suppress("UNCHECKED_CAST")
    private fun attachViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        addView(holder.itemView, position)
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
        viewHolders.add(position, holder)
    }
}
