/*
 * Extension helpers for inflating layouts, setting up a RecyclerView, styling toasts and animating
 * views in and out. The animation helpers all work through the view's ViewPropertyAnimator. The
 * pretty pair scales the view between 0.01 and full size and sets visibility from listener
 * callbacks, while the slide helpers fade the view and shift it by 16.dp, with end or start
 * actions that call gone() or visible(). @file:JvmName exposes the top-level functions to Java
 * under ViewExtensions.
 */
@file:JvmName("ViewExtensions")

package app.util

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * Inflates a [View] with the given [layout] into [parent], optionally attaching it to root.
 */
inline fun inflate(parent: ViewGroup, @LayoutRes layout: Int, attachToRoot: Boolean): View {
    return LayoutInflater.from(parent.context).inflate(layout, parent, attachToRoot)
}

/**
 * Inflates a [View] with the given [layout] into [parent] without attaching it.
 */
inline fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View {
    return LayoutInflater.from(parent.context).inflate(layout, parent, false)
}



/**
 * Returns is view is in rtl mode.
 */
inline fun View.isRtl(): Boolean {
    return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
}

/**
 * Hides [View] with scale animation.
 */
inline fun View.prettyHide(noinline animationListener: (() -> Unit)?) = animate().apply {
    scaleX(0.01f); scaleY(0.01f)
    setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        // Visibility becomes GONE and the callback runs only when the animation ends; a cancelled
        // animation neither hides the view nor calls the callback.
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
            animationListener?.let { it() }
            // animate() returns the same animator for a view each time, so the listener is cleared
            // here to keep it from firing on that view's later animations.
            setListener(null)
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
    })
    start()
}

/**
 * Shows view with scale animation.
 */
inline fun View.prettyShow(noinline animationListener: (() -> Unit)?) = apply {
    // The view's own scale is set to 0.01 at once, so the animation always grows from small, even
    // if the view was already fully shown.
    scaleX = 0.01f; scaleY = 0.01f
}.animate().apply {
    scaleX(1.0f); scaleY(1.0f)
    setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
            setListener(null)
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        // Unlike prettyHide, the view is made visible and the callback runs when the animation
        // starts, not when it ends.
        override fun onAnimationStart(animation: Animator) {
            visibility = View.VISIBLE
            animationListener?.let { it() }
        }
    })
    start()
}

inline fun <T : RecyclerView.ViewHolder> RecyclerView.setUpAsLinear(
    hasFixedSize: Boolean = false, adapter: RecyclerView.Adapter<T>
) {
    setHasFixedSize(hasFixedSize)
    // LinearLayoutManager(context) lays items out vertically.
    layoutManager = LinearLayoutManager(context)
    setAdapter(adapter)
}


inline fun View.slideDownAndGone(duration: Long = 300L) = animate().apply {
    alpha(0f)
    translationY(16.dp.toFloat())
    // withEndAction runs once and only on a normal end, so a cancelled slide leaves the view
    // visible but faded.
    withEndAction { this@slideDownAndGone.gone() }
    setInterpolator(FastOutSlowInInterpolator())
    setDuration(duration)
}.start()

inline fun View.slideUpAndGone(duration: Long = 300L) = animate().apply {
    alpha(0f)
    translationY(-16.dp.toFloat())
    withEndAction { this@slideUpAndGone.gone() }
    setInterpolator(FastOutSlowInInterpolator())
    setDuration(duration)
}.start()

inline fun View.slideUpAndVisible(
    duration: Long = 300L, resetFirst: Boolean = false, startDelay: Long = 0
) = animate().apply {
    if (resetFirst) {
        // These assign the view's own alpha and translationY, not the animator's targets, so the
        // slide starts from invisible and 16.dp below.
        alpha = 0f
        translationY = 16.dp.toFloat()
    }
    alpha(1f)
    translationY(0f)
    setStartDelay(startDelay)
    // The view becomes visible only when the animation actually starts, after startDelay.
    withStartAction { this@slideUpAndVisible.visible() }
    setInterpolator(FastOutSlowInInterpolator())
    setDuration(duration)
}.start()




/**
 * Applies the app font to the toast's message text.
 */
inline fun Toast.styled(): Toast {
    // Does nothing when the toast has no view or that view has no message TextView.
    view?.findViewById<TextView>(android.R.id.message)?.applyFont()
    return this
}


inline fun RadioButton.toggleCheckState() {
    isChecked = !isChecked
}

/**
 * Both overloads forward to ViewExtensions2 and are chosen by the type of the scrolling view.
 */
fun AppBarLayout.setElevationOnScroll(scrollView: NestedScrollView) = ViewExtensions2.setElevationOnScroll(this, scrollView)

fun AppBarLayout.setElevationOnScroll(recyclerView: RecyclerView) = ViewExtensions2.setElevationOnScroll(this, recyclerView)
