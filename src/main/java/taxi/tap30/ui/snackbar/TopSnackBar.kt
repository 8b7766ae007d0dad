/*
 * Inflates the bar into the parent only on show and removes it on dismiss. The layout field
 * records whether the bar is currently up. Tapping the action runs the optional listener and then
 * dismisses the bar. After a dismiss, show can display the bar again.
 */
package taxi.tap30.ui.snackbar

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import taxi.tap30.ui.R

/**
 * A message bar shown at the top of a view group until it is dismissed or its action is tapped.
 * Made by [TopSnackBarBuilder].
 */
class TopSnackBar internal constructor(
    private val parent: ViewGroup,
    private val message: String,
    private val backgroundColor: Int,
    private val height: Int,
    private val showActionIcon: Boolean,
    private val actionText: String?,
    private val considerTranslucentStatusBar: Boolean,
    private val onCloseClickListener: (() -> Unit)?
) {
    private var layout: SnackBarLayout? = null

    fun show() {
        // A second show while the bar is up does nothing, so the parent never holds two copies.
        if (layout != null) return
        val snackBarLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_topsnackbar, parent, false) as SnackBarLayout
        (snackBarLayout.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP
        parent.addView(snackBarLayout)
        snackBarLayout.setUp(
            message, null, 0, 0, backgroundColor, 0, height, showActionIcon, actionText,
            considerTranslucentStatusBar
        )
        snackBarLayout.getActionView().setOnClickListener {
            onCloseClickListener?.invoke()
            dismiss()
        }
        snackBarLayout.animateChildrenIn(0, ANIMATION_DURATION)
        layout = snackBarLayout
    }

    fun dismiss() {
        // Does nothing when the bar is not shown. Clearing layout before tearing it down lets a
        // later show build a fresh bar.
        val snackBarLayout = layout ?: return
        layout = null
        snackBarLayout.dismiss()
        parent.removeView(snackBarLayout)
    }

    private companion object {
        const val ANIMATION_DURATION = 250
    }
}
