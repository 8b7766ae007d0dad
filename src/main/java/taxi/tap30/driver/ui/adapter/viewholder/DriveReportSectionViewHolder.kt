/*
 * Displays one drive report section as a title above a nested linear list. Its rows come from a
 * ReportAdapter that init creates once per holder. bindView fills the title and passes the
 * section's items and a theme color to that adapter. A null section does nothing, so the previous
 * contents remain.
 */
package taxi.tap30.driver.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ReportAdapter
import app.util.setUpAsLinear
import butterknife.BindView
import app.driver.res.generated.R
import taxi.tap30.driver.core.entity.DriveReportSection
import ui.holder.ItemViewHolder

class DriveReportSectionViewHolder(root: View) : ItemViewHolder(root) {

    @BindView(R.id.textview_drivereportsection_title)
    lateinit var titleTextView: TextView

    @BindView(R.id.recyclerview_drivereportsection)
    lateinit var recyclerView: RecyclerView

    lateinit var adapter: ReportAdapter

    init {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = ReportAdapter()
        recyclerView.adapter = adapter
        recyclerView.setUpAsLinear(adapter = adapter)
    }

    fun bindView(item: DriveReportSection?, color: String?) {
        if (item != null) {
            titleTextView.text = item.title
            adapter.updateAdapter(item.items)
            adapter.themeColor = color
        }
    }
}
