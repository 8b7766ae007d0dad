/*
 * A rounded card that shows a text and runs a callback when a wall-clock timestamp arrives. setUp
 * stores the callback and posts a delayed runnable on this view. dispose cancels that runnable and
 * drops the callback, and detaching from the window calls dispose, so nothing fires after the view
 * leaves the screen.
 */
package app.ui.timer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.util.FontWeight
import app.util.applyFont
import taxi.tap30.driver.drive.R
import app.util.getDp

class TimerNotificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyle: Int = 0) : CardView(context, attrs, defStyle) {
    val textView: TextView

    private var timerRunnable: Runnable? = null
    private var onTimerReached: (() -> Unit)? = null

    init {
        View.inflate(context, R.layout.layout_timernotificationview, this)
        textView = findViewById(R.id.textview_timernotificationview)

        textView.applyFont(FontWeight.MEDIUM)
        radius = getDp(6).toFloat()
    }

    fun dispose() {
        removeCallbacks(timerRunnable)
        timerRunnable = null
        onTimerReached = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dispose()
    }


    // Invokes the callback once the given timestamp is reached; does nothing if it has already passed.
    fun setUp(text: String, reachTimeTimeStamp: Long, unit: () -> Unit) {
        textView.text = text
        onTimerReached = unit
        // When the timestamp has passed, the text is still set, but dispose clears the stored
        // callback.
        if (System.currentTimeMillis() > reachTimeTimeStamp) {
            dispose()
        } else {
            // Cancels the runnable from an earlier setUp so that only the latest timer fires.
            removeCallbacks(timerRunnable)
            timerRunnable = Runnable {
                removeCallbacks(timerRunnable)
                onTimerReached?.invoke()
            }
            postDelayed(timerRunnable,
                        reachTimeTimeStamp - System.currentTimeMillis())
        }
    }

}
