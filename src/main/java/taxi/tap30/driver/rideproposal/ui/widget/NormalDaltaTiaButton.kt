/*
 * Makes a ride proposal button that clicks only after a touch is held, not on a quick tap. The
 * container's touch listener records when a press starts and whether it is still held. An interval
 * stream, created on attach and disposed on detach, polls that state every 100 ms on the main
 * thread and calls callOnClick once the hold passes 300 ms. showLoading sets a flag that holds the
 * click back.
 */
package taxi.tap30.driver.rideproposal.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.andexert.library.RippleView
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import taxi.tap30.driver.core.ui.widget.DaltaTiaProgressBar
import taxi.tap30.driver.rideproposal.R
import taxi.tap30.driver.rideproposal.R2
import app.util.getDp

/**
 * Ride proposal button that shows a loading state and fires a click
 * once a touch has been held down for a while.
 */
class NormalDaltaTiaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    @BindView(R2.id.carTypeSelectorItemMainContainer)
    lateinit var container: ViewGroup

    @BindView(R2.id.cardView)
    lateinit var rippleView: RippleView

    @BindView(R2.id.arrow)
    lateinit var textView: TextView

    @BindView(R2.id.buttonLoadingPb)
    lateinit var progressBar: MaterialProgressBar

    @BindView(R2.id.daltaTiaProgressBar)
    lateinit var daltaTiaProgressBar: DaltaTiaProgressBar

    /**
     * Called on every ACTION_DOWN, before any click, whether or not the hold later completes.
     */
    var onButtonTouched: (() -> Unit)? = null

    /**
     * Starts at Long.MAX_VALUE, so now minus it is hugely negative and the 300 ms check cannot
     * pass before a first press.
     */
    private var lastTouchTime: Long = Long.MAX_VALUE
    /**
     * True from ACTION_DOWN until release or cancel, or until a click fires; clearing it on click
     * keeps one hold to a single click.
     */
    private var touchActive = false


    private lateinit var touchSubscription: Disposable

    private lateinit var unbinder: Unbinder

    private var loading: Boolean = false

    init {
        View.inflate(context, R.layout.view_normalrideproposalbutton, this)
        unbinder = ButterKnife.bind(this)
        // Returning true consumes every event, so the container's own click handling never runs
        // and clicks come only from the poll.
        container.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchActive = true
                    rippleView.rippleDuration = 450
                    rippleView.animateRipple(event)
                    lastTouchTime = System.currentTimeMillis()
                    if (onButtonTouched != null) onButtonTouched!!()
                }
                // Releasing before the poll sees 300 ms clears touchActive, so a quick tap
                // produces no click.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchActive = false
                    rippleView.rippleDuration = 0
                }
            }
            true
        }
    }

    private fun createRoundedBackground(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = 3.getDp()
        if (context != null) {
            drawable.setColor(color)
        }

        return drawable
    }

    // Polls the touch state and clicks once a touch has been held longer than 300 ms
    private fun observeTouchState(): Disposable {
        return Observable.interval(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                // Example: a press at t=1000 and a tick at t=1350 give 350 > 300, so it clicks;
                // with 100 ms ticks the click lands about 300 to 400 ms into the hold.
                if (System.currentTimeMillis() - lastTouchTime > 300 && touchActive) {
                    // While loading, touchActive stays set, so a click fires on a later tick if
                    // hideLoading runs while the finger is still down.
                    if (loading)
                        return@Consumer
                    touchActive = false
                    callOnClick()
                }
            }, IntervalErrorLogger)
    }

    fun hideLoading() {
        loading = false
        progressBar.visibility = View.GONE
        textView.visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        unbinder = ButterKnife.bind(this)
        touchSubscription = observeTouchState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbinder.unbind()
        touchSubscription.dispose()
    }

    fun setBackgroundColorResource(@ColorRes colorResId: Int) {
        background = createRoundedBackground(ContextCompat.getColor(context, colorResId))
    }

    fun setThemeColor(scarletRed: Int) {
        background = createRoundedBackground(scarletRed)
    }

    fun showLoading() {
        loading = true
        progressBar.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

    /**
     * Drives the separate DaltaTiaProgressBar and leaves the loading flag alone, so it never
     * blocks clicks.
     */
    fun startProgress(
        duration: Long
    ) {
        daltaTiaProgressBar.startLoading(duration)
    }

    fun stopProgress() {
        daltaTiaProgressBar.stopLoading()
    }

    /**
     * An error ends the interval stream, so polling stops until the view is attached again and
     * subscribes anew.
     */
    private object IntervalErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.e(
                "Unusual error occurred," +
                        " observable created by interval method faced with error $t"
            )
        }
    }

    companion object
}
