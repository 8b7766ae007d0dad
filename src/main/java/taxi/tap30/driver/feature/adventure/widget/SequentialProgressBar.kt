/*
 * Stacks a horizontal progress bar above a grid of step views in a vertical layout. setUp styles
 * the bar from the data and scales its done fraction to an integer progress out of MAX. It also
 * gives the adapter the step items and sets one grid column per step, so the steps share the width
 * evenly. Call setUp again to replace both parts.
 */
package taxi.tap30.driver.feature.adventure.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.switchmap.SequentialProgressAdapter
import app.ui.stepper.SequentialProgressData

/**
 * A quest's progress: a bar filled to the done fraction, with the quest's steps spread evenly
 * under it.
 */
class SequentialProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * A maximum of 1000 lets the bar show progress in steps of a tenth of a percent.
     */
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = MAX }
    private val stepsAdapter = SequentialProgressAdapter(context)
    private val steps = RecyclerView(context)

    init {
        orientation = VERTICAL
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(steps, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setUp(data: SequentialProgressData) {
        progressBar.setBackgroundResource(data.progressDrawable)
        progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, data.progressbarColor))
        // The fraction is clamped before scaling. For example, 0.4567 gives 456 after truncation,
        // 1.3 gives 1000 and -0.2 gives 0.
        progressBar.progress = (data.progress.coerceIn(0f, 1f) * MAX).toInt()
        stepsAdapter.update(data.stepItems)
        // With no steps the column count would be zero, which GridLayoutManager rejects, so at
        // least one column is used.
        steps.layoutManager = GridLayoutManager(context, data.stepItems.size.coerceAtLeast(1))
        steps.adapter = stepsAdapter
    }

    private companion object {
        const val MAX = 1000
    }
}
