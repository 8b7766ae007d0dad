/*
 * Shows one fraction as five ProgressBars from view_divided_progress, each bar standing for a
 * fifth of the range. setProgress paints every bar the same color and then fills each bar from its
 * own 20-point slice, so the bars fill one after another from the first to the fifth.
 */
package taxi.tap30.driver.feature.justicecode.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import nps.suggestions.setColor
import taxi.tap30.driver.justicecode.R

class DividedProgressView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Bound once in init from the inflated layout and reused by every setProgress call.
    private val dividedProgressBar1: ProgressBar
    private val dividedProgressBar2: ProgressBar
    private val dividedProgressBar3: ProgressBar
    private val dividedProgressBar4: ProgressBar
    private val dividedProgressBar5: ProgressBar

    init {
        View.inflate(context, R.layout.view_divided_progress, this)
        dividedProgressBar1 = findViewById(R.id.dividedProgress1)
        dividedProgressBar2 = findViewById(R.id.dividedProgress2)
        dividedProgressBar3 = findViewById(R.id.dividedProgress3)
        dividedProgressBar4 = findViewById(R.id.dividedProgress4)
        dividedProgressBar5 = findViewById(R.id.dividedProgress5)
    }

    // Expects progress as a fraction, which is scaled to 0..100 and truncated. For example, 0.3
    // gives 30, so bar 1 gets 20/20*100 = 100, bar 2 gets (30-20)/20*100 = 50, and bars 3 to 5 get
    // 0 because their negative remainders are coerced to 0.
    fun setProgress(color: Int, progress: Float) {
        /* Convert to 100 range */
        val progressRange = (progress * 100).toInt()

        /* Change all color to needed one */
        dividedProgressBar1.setColor(color)
        dividedProgressBar2.setColor(color)
        dividedProgressBar3.setColor(color)
        dividedProgressBar4.setColor(color)
        dividedProgressBar5.setColor(color)

        /* Set every single progress from its own shifted and coerced part of the range, scaled by 20 */
        dividedProgressBar1.progress = ((progressRange.coerceIn(0, 20)).toFloat() / 20.0F * 100).toInt()
        // Each later bar subtracts the start of its slice, so it stays at 0 until the overall
        // value passes that start.
        dividedProgressBar2.progress = ((progressRange.minus(20).coerceIn(0, 40)).toFloat() / 20.0F * 100).toInt()
        dividedProgressBar3.progress = ((progressRange.minus(40).coerceIn(0, 60)).toFloat() / 20.0F * 100).toInt()
        dividedProgressBar4.progress = ((progressRange.minus(60).coerceIn(0, 80)).toFloat() / 20.0F * 100).toInt()
        dividedProgressBar5.progress = ((progressRange.minus(80).coerceIn(0, 100)).toFloat() / 20.0F * 100).toInt()
    }
}
