package taxi.tap30.ui.snackbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bluelinelabs.conductor.Controller

/**
 * Collects how a [TopSnackBar] looks: its message, background colour, height and action.
 * A colour or height of 0 keeps the bar's default.
 */
class TopSnackBarBuilder private constructor(
    private val parent: ViewGroup,
    private val message: String,
    private val considerTranslucentStatusBar: Boolean
) {
    private var backgroundColor = 0
    private var height = 0
    private var showActionIcon = false
    private var actionText: String? = null
    private var onCloseClickListener: (() -> Unit)? = null

    /** A bar at the top of [activity]'s content. */
    constructor(activity: Activity, message: String) :
        this(activity.findViewById<View>(android.R.id.content) as ViewGroup, message, true)

    /** A bar at the top of [contentView]. */
    constructor(contentView: ViewGroup, message: String) : this(contentView, message, false)

    constructor(controller: Controller, message: String) : this(controller.activity!!, message)

    constructor(fragment: Fragment, message: String) : this(fragment.requireActivity(), message)

    /** [color] is a colour value, not a resource id. */
    fun setBackGroundResource(color: Int): TopSnackBarBuilder = apply { backgroundColor = color }

    /** [height] in pixels. */
    fun setHeight(height: Int): TopSnackBarBuilder = apply { this.height = height }

    /** Shows a close icon as the action when no action text is set. */
    fun showActionIcon(show: Boolean): TopSnackBarBuilder = apply { showActionIcon = show }

    fun setActionText(text: String): TopSnackBarBuilder = apply { actionText = text }

    /** Called when the action is tapped; the bar is dismissed after it. */
    fun setOnCloseClickListener(listener: () -> Unit): TopSnackBarBuilder = apply { onCloseClickListener = listener }

    fun build(): TopSnackBar = TopSnackBar(
        parent, message, backgroundColor, height, showActionIcon, actionText, considerTranslucentStatusBar,
        onCloseClickListener
    )
}
