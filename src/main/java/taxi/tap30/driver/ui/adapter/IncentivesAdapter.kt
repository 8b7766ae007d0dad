/*
 * Shows a fixed list of incentive models in a RecyclerView, inflating one item_incentive row for
 * each. Each row gets the title text, an icon loaded by Glide, and a click that hands the row's
 * model to onItemClicked. The list is taken at construction and never changed here, so the item
 * count is always its size.
 */
package taxi.tap30.driver.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bumptech.glide.Glide
import app.util.applyFont
import ui.holder.ItemViewHolder
import app.driver.resources.main.R
import taxi.tap30.driver.viewmodel.IncentiveViewModel

class IncentivesAdapter(
        private val incentives: List<IncentiveViewModel>,
        private val onItemClicked: (model: IncentiveViewModel) -> Unit)
    : RecyclerView.Adapter<IncentivesAdapter.IncentiveViewHolder>() {

    override fun getItemCount() = incentives.size

    override fun onBindViewHolder(holder: IncentiveViewHolder, position: Int) {
        holder.bindView(incentives[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncentiveViewHolder {
        return IncentiveViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_incentive, parent, false))
    }

    /**
     * Inner so each holder can call the adapter's onItemClicked directly.
     */
    inner class IncentiveViewHolder(itemView: View) : ItemViewHolder(itemView) {

        @BindView(R.id.imageview_incentive_icon)
        lateinit var iconImageView: ImageView

        @BindView(R.id.textview_incentive_title)
        lateinit var title: TextView

        fun bindView(incentive: IncentiveViewModel) {
            title.applyFont()
            title.text = incentive.title
            Glide
                    .with(itemView)
                    .load(incentive.icon)
                    .into(iconImageView)

            // Set on every bind, so a recycled row reports the incentive it now shows, not an
            // earlier one.
            itemView.setOnClickListener { onItemClicked(incentive) }

        }
    }
}
