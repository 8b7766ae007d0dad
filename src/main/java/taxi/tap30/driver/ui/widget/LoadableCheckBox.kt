/*
 * Stacks a checkbox and a progress bar in one frame and crossfades between them while a checked
 * change is pending. A touch on the checkbox only calls the registered listener, and callers drive
 * the display. startLoading fades the progress bar in, and stopLoading sets the final checked
 * state and fades the checkbox back. isRunning is set by crossfade and cleared when its fade-out
 * ends; it blocks startLoading and lets stopLoading cut a running fade short.
 */
package taxi.tap30.driver.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import taxi.tap30.ui.R

class LoadableCheckBox @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(app.driver.main.res.R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.checkbox)
    lateinit var checkBox: CheckBox

    private var duration: Int = 0
    private var fadeInAnimation: ViewPropertyAnimator? = null
    private var fadeOutAnimation: ViewPropertyAnimator? = null

    private var loadingState = false
    private var isRunning: Boolean = false

    private var onChangeStateListener: (() -> Unit)? = null

    init {
        init(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {

        // The crossfade length comes from the platform's long animation time.
        duration = resources.getInteger(android.R.integer.config_longAnimTime)

        ButterKnife.bind(this, View.inflate(context, app.driver.main.res.R.layout.view_loadable_checkbox, this))

        // Consuming ACTION_DOWN keeps the checkbox's own click handling from seeing the press, so
        // a touch does not toggle it and the listener decides what happens.
        checkBox.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onChangeStateListener?.invoke()
                true
            } else false

        }
    }

    fun setOnChangeStateListener(onChangeStateListener: (() -> Unit)?) {
        this.onChangeStateListener = onChangeStateListener
    }

    /**
     * Loading counts as shown whenever the progress bar is not GONE, including partway through a
     * fade.
     */
    fun isLoading(): Boolean {
        return progressBar.visibility != View.GONE
    }

    fun setLoading(loadingState: Boolean) {
        this.loadingState = loadingState
    }

    fun setCheckedState(checked: Boolean) {
        checkBox.isChecked = checked
    }

    fun startLoading() {
        // Does nothing while a crossfade runs or while the progress bar already shows.
        if (!isRunning) {
            if (!isLoading()) {
                crossfade(progressBar, checkBox, duration)
            }
        }
    }

    fun stopLoading(checkedState: Boolean) {
        // A crossfade that is still running is snapped to the loading end state first, so the fade
        // back starts from a fully shown progress bar and a hidden checkbox.
        if (isRunning) {
            forceStopAnimation()
        }
        setCheckedState(checkedState)
        crossfade(checkBox, progressBar, duration)

    }

    private fun forceStopAnimation() {
        progressBar.alpha = 1f
        checkBox.alpha = 0f
        checkBox.visibility = View.GONE
        progressBar.clearAnimation()
        checkBox.clearAnimation()
        fadeOutAnimation?.cancel()
        fadeInAnimation?.cancel()
        isRunning = false
        loadingState = false
    }

    private fun crossfade(visibleView: View?, fadeOutView: View?, duration: Int) {

        isRunning = true

        visibleView?.alpha = 0f
        visibleView?.visibility = View.VISIBLE

        // Clearing the listener matters because a view reuses its animator: the view may still
        // carry the fade-out listener from the previous crossfade, which would hide it again when
        // this fade ends.
        fadeInAnimation = visibleView?.animate()?.alpha(1f)?.setDuration(duration.toLong())?.setListener(null)
        // The faded view becomes GONE only when its fade ends, and this is also the one place
        // where isRunning returns to false.
        fadeOutAnimation = fadeOutView?.animate()?.alpha(0f)?.setDuration(duration.toLong())?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                fadeOutView?.visibility = View.GONE
                isRunning = false
            }
        })

    }

}
