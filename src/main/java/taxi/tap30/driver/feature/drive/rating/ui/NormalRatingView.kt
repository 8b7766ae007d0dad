/*
 * Lays out a positive button, a spinner and a negative button in one row, with the two buttons
 * sharing the spare width. Each public show method is one fixed mix of visible buttons, spinner
 * and selected colouring, and the private show applies it. The click listeners are set separately
 * and stay in place when the state changes.
 */
package taxi.tap30.driver.feature.drive.rating.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import taxi.tap30.driver.drive.rating.R

/** A positive and a negative rate button for one ride, with a loading and a selected state. */
open class NormalRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val positiveButton = Button(context).apply { setText(R.string.rate_positive) }
    private val negativeButton = Button(context).apply { setText(R.string.rate_negative) }
    private val progressBar = ProgressBar(context)

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 on both buttons splits the row's leftover width equally
        // between them. The spinner takes only its own size.
        addView(positiveButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(negativeButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The view starts in the normal state, so the spinner is hidden until a loading state is
        // requested.
        showNormal()
    }

    fun setOnPositiveClicked(listener: () -> Unit) = positiveButton.setOnClickListener { listener() }

    fun setOnNegativeClicked(listener: () -> Unit) = negativeButton.setOnClickListener { listener() }

    fun showNormal() = show(positive = true, negative = true, loading = false, selected = false)

    fun showPositiveLoading() = show(positive = true, negative = false, loading = true, selected = false)

    fun showNegativeLoading() = show(positive = false, negative = true, loading = true, selected = false)

    fun showPositiveSelected() = show(positive = true, negative = false, loading = false, selected = true)

    fun showNegativeSelected() = show(positive = false, negative = true, loading = false, selected = true)

    /**
     * Each call sets visibility, enabled state and colours on every child, so nothing carries over
     * from the previous state. Both buttons ignore taps while loading or selected.
     */
    private fun show(positive: Boolean, negative: Boolean, loading: Boolean, selected: Boolean) {
        positiveButton.visibility = if (positive) View.VISIBLE else View.GONE
        negativeButton.visibility = if (negative) View.VISIBLE else View.GONE
        progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        positiveButton.isEnabled = !loading && !selected
        negativeButton.isEnabled = !loading && !selected
        // Selected reverses the colours: white text on a green or red fill instead of green or red
        // text on white.
        positiveButton.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.green_rate))
        negativeButton.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.red_rate))
        positiveButton.setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.green_rate else R.color.white))
        negativeButton.setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.red_rate else R.color.white))
    }
}
