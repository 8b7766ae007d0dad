/*
 * Shows a "go to" label for a favorite destination, a progress bar and a mm:ss countdown. setUp
 * measures how much of the span between two timestamps is left at the current clock time. It then
 * starts the bar at the elapsed fraction and starts a once-a-second Rx timer on the main thread.
 * When the count reaches its end, the timer clears itself and calls finishedTimer. dispose stops
 * both the timer and the bar; otherwise the subscription keeps running until it finishes.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.driver.resources.main.R
import taxi.tap30.driver.core.ui.widget.DaltaTiaProgressBar
import io.reactivex.Observable
import com.orhanobut.logger.Logger

class ActiveFavoriteDestinationView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val daltaTiaProgressBar: DaltaTiaProgressBar
    private val labelTextView: TextView
    private val timerTextView: TextView
    private val cancelImageView: ImageView

    private var timerDisposable: Disposable? = null

    init {
        inflate(context, R.layout.view_activefavoritedestination, this)
        daltaTiaProgressBar = findViewById(R.id.rideproposalprogressbar_activefavoritedestination)
        labelTextView = findViewById(R.id.textview_activefavoritedestination_label)
        timerTextView = findViewById(R.id.textview_activefavoritedestination_timer)
        cancelImageView = findViewById(R.id.imageview_activefavoritedestination_cancel)
    }

    // endTime is in whole seconds. Any earlier timer is disposed first, so only one countdown
    // updates the text at a time.
    private fun createDisposableTimer(endTime: Long, finishedTimer: () -> Unit) {
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // interval emits 0, 1, 2, … starting one second after subscribe. The countdown
                // ends on the tick equal to endTime.
                if (it != endTime) {
                    val timeLeft = endTime - it
                    // For endTime 125, tick 0 gives timeLeft 125, shown as "02:05". There is no
                    // hours field, so 3700 seconds shows as "61:40".
                    val remain24Hours = String.format(
                        "%02d:%02d",
                        timeLeft / 60,
                        timeLeft % 60
                    )
                    timerTextView.text = remain24Hours
                } else {
                    timerDisposable?.dispose()
                    timerDisposable = null
                    finishedTimer()
                }
            }, {
                Logger.e(it.toString())
            })
    }

    fun dispose() {
        timerDisposable?.dispose()
        timerDisposable = null
        daltaTiaProgressBar.stopLoading()
    }

    fun setUp(
        destinationTitle: String?,
        summaryTimeStamp: Long?,
        detailsTimeStamp: Long?,
        finishedTimer: () -> Unit,
        onCancelClickListener: OnCancelClickListener
    ) {
        val currentTime = System.currentTimeMillis()
        // destinationTitle is a format argument, and String.format writes a null argument as the
        // text "null".
        labelTextView.text = context.getString(taxi.tap30.api.R.string.search_go_to_lable, destinationTitle)


        // precent
        if (summaryTimeStamp != null && detailsTimeStamp != null) {
            // progress is the milliseconds still left and maxProgress is the whole span. For
            // summary 0, details 10000 and now 4000, precent is 6000/10000 = 0.6, so the bar
            // starts at 1 - 0.6 = 0.4.
            val progress: Float = (detailsTimeStamp - currentTime).toFloat()
            val maxProgress: Float = (detailsTimeStamp - summaryTimeStamp).toFloat()
            val precent = (progress / maxProgress)
            // When the end time has already passed, neither the bar nor the timer is started.
            if (detailsTimeStamp - currentTime > 0) {
                daltaTiaProgressBar.startLoading((detailsTimeStamp - currentTime), 1 - precent)
                // Milliseconds are turned into seconds by integer division, so a remainder under
                // one second is dropped: 5999 ms counts as 5.
                createDisposableTimer((detailsTimeStamp - currentTime) / 1000, finishedTimer)
            }
        }

        // listeners
        cancelImageView.setOnClickListener { onCancelClickListener.onClick() }
    }

    interface OnCancelClickListener {
        fun onClick()
    }
}
