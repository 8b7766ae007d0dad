/*
 * Renders step items as rows, each with a coloured title and an optional icon drawable. The
 * adapter sorts each position into start, end or neither. The holder uses that to push the last
 * row's image to the end of its row. Every other row gets back the constraints captured when its
 * holder was created.
 */
package app.switchmap

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.stepper.StepItem
import app.ui.stepper.setStepItemDrawable
import taxi.tap30.driver.R

class SequentialProgressAdapter(private val context: Context) : RecyclerView.Adapter<SequentialProgressAdapter.StepViewHolder>() {
    /**
     * This must be set through update before the RecyclerView asks for the count, because reading
     * a lateinit property first throws. update only swaps the reference.
     */
    lateinit var stepItems: List<StepItem>

    fun update(stepItemList: List<StepItem>) {
        stepItems = stepItemList
    }

    override fun getItemCount(): Int = stepItems.size

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        val step = stepItems[position]
        // A single item counts as End, not Start. Three items, for example, map to Start, Non and
        // End.
        val stepPosition = when (position) {
            0 -> {
                if (stepItems.size == 1) {
                    StepViewHolder.StepPosition.End
                } else {
                    StepViewHolder.StepPosition.Start
                }
            }
            stepItems.lastIndex -> StepViewHolder.StepPosition.End
            else -> StepViewHolder.StepPosition.Non
        }

        holder.bind(step, stepPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        // The layout is inflated without a parent, and its root must be a ConstraintLayout for
        // this cast to hold.
        val view = View.inflate(
            context,
            app.R.layout.sequential_progress_step,
            null
        ) as ConstraintLayout
        return StepViewHolder(context, view)
    }

    class StepViewHolder(val context: Context, val layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {
        /**
         * This is a snapshot of the freshly inflated constraints, taken before any bind. It lets a
         * recycled row that was last bound as End be reset.
         */
        private val initialConstraints = ConstraintSet().apply { clone(layout) }

        enum class StepPosition {
            Start, End, Non
        }

        fun bind(step: StepItem, position: StepPosition) {
            itemView.findViewById<AppCompatTextView>(R.id.stepTitle).apply {
                text = step.title
                setTextColor(ContextCompat.getColor(context, step.titleColor))
            }

            // With no icon, the image view is cleared so no earlier drawable remains.
            if (step.icon == null) itemView.findViewById<AppCompatImageView>(R.id.stepImage).apply { setImageDrawable(null); background = null }
            step.icon?.let { item ->
                itemView.findViewById<AppCompatImageView>(R.id.stepImage).setStepItemDrawable(
                    item.backgroundColor,
                    item.strokeColor,
                    item.iconSize,
                    item.icon,
                    item.iconTint
                )
            }

            when (position) {
                StepPosition.End -> {
                    // The last step's image is pushed to the end of its row
                    ConstraintSet().apply {
                        // Cloning the current layout means only the image's horizontal bias
                        // changes. A bias of 1f puts the image at the far end of its constraints.
                        clone(layout)
                        setHorizontalBias(itemView.findViewById<AppCompatImageView>(R.id.stepImage).id, 1f)
                        applyTo(layout)
                    }
                }
                else -> {
                    // This undoes the end bias a recycled row may carry from an earlier End
                    // binding.
                    initialConstraints.applyTo(layout)
                }
            }
        }
    }
}
