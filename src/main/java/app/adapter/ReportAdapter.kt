/*
 * Shows report items, one row per item, with the layout and holder chosen by the item's style.
 * updateAdapter replaces all items, and themeColor can be set at any time; both refresh the whole
 * list. getItemViewType maps each Style to a constant, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder binds the row and passes themeColor only to highlight, cancel
 * and done rows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mgvbxdn.rjvvofi.iac.sgpcyqet.R
import taxi.tap30.driver.core.entity.Item
import taxi.tap30.driver.core.entity.Style
import taxi.tap30.driver.ui.adapter.viewholder.ReportItemCancelViewHolder
import taxi.tap30.driver.ui.adapter.viewholder.ReportItemDoneViewHolder
import taxi.tap30.driver.ui.adapter.viewholder.ReportItemHighlightViewHolder
import taxi.tap30.driver.ui.adapter.viewholder.ReportItemHtmlViewHolder
import taxi.tap30.driver.ui.adapter.viewholder.ReportItemNoneViewHolder

class ReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the adapter's own copy of the items, so later changes to the list passed to
     * updateAdapter do not change the rows.
     */
    private val items = mutableListOf<Item>()

    /**
     * The setter refreshes all rows so colored rows rebind with the new color; null is passed
     * through to the holders.
     */
    var themeColor: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Because this when is an expression, it must cover every Style.
        return when (items[position].style) {
            Style.NONE -> NONE_VIEW_TYPE
            Style.HIGHLIGHT -> HIGHLIGHT_VIEW_TYPE
            Style.CANCEL -> CANCEL_VIEW_TYPE
            Style.DONE -> DONE_VIEW_TYPE
            Style.HTML -> HTML_VIEW_TYPE
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Works the type out again from the position; the as? casts make a holder of an unexpected
        // class skip binding instead of throwing.
        when (getItemViewType(position)) {
            NONE_VIEW_TYPE -> (holder as? ReportItemNoneViewHolder)?.bindView(items[position])
            HIGHLIGHT_VIEW_TYPE -> (holder as? ReportItemHighlightViewHolder)?.bindView(items[position], themeColor)
            CANCEL_VIEW_TYPE -> (holder as? ReportItemCancelViewHolder)?.bindView(items[position], themeColor)
            DONE_VIEW_TYPE -> (holder as? ReportItemDoneViewHolder)?.bindView(items[position], themeColor)
            HTML_VIEW_TYPE -> (holder as? ReportItemHtmlViewHolder)?.bindView(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NONE_VIEW_TYPE -> ReportItemNoneViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_none, parent, false))
            HIGHLIGHT_VIEW_TYPE -> ReportItemHighlightViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_highlight, parent, false))
            CANCEL_VIEW_TYPE -> ReportItemCancelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_cancel, parent, false))
            DONE_VIEW_TYPE -> ReportItemDoneViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_done, parent, false))
            HTML_VIEW_TYPE -> ReportItemHtmlViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_html, parent, false))
            else -> ReportItemNoneViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_report_none, parent, false))
        }
    }

    /**
     * Clears before adding so the rows match the argument exactly; an empty list leaves no rows.
     */
    fun updateAdapter(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    companion object {
        const val NONE_VIEW_TYPE = 0
        const val HIGHLIGHT_VIEW_TYPE = 1
        const val CANCEL_VIEW_TYPE = 2
        const val DONE_VIEW_TYPE = 3
        const val HTML_VIEW_TYPE = 4
    }
}
