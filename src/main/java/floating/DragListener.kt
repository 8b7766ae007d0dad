package floating

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager

/**
 * Drags the overlay window with the finger and, on release, snaps it to the nearer side edge (0 or [maxX]).
 * A tap that does not move opens the app and calls [onOpen].
 */
class DragListener(
    private val context: Context,
    private val params: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val maxX: Int,
    private val overlayView: View,
    private val onOpen: () -> Unit
) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0
    private var startY = 0
    private var downRawX = 0f
    private var downRawY = 0f
    private var moved = false
    private var dismissed = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (dismissed) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = params.x
                startY = params.y
                downRawX = event.rawX
                downRawY = event.rawY
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) moved = true
                if (moved) {
                    params.x = (startX + dx).toInt().coerceIn(0, Math.max(maxX, 0))
                    params.y = (startY + dy).toInt().coerceAtLeast(0)
                    windowManager.updateViewLayout(overlayView, params)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (moved) {
                    params.x = if (params.x < maxX / 2) 0 else Math.max(maxX, 0)
                    windowManager.updateViewLayout(overlayView, params)
                } else {
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                        context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    onOpen()
                }
            }
        }
        return true
    }

    /** Stops reacting to touches; the controller removes the window. */
    fun dismiss() {
        dismissed = true
    }
}
