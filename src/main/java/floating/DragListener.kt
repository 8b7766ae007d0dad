package floating

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import kotlin.math.abs

/**
 * Moves the floating widget with the finger, snaps it to the nearer side when let go, and opens
 * the app when it is tapped; dropping it at the bottom of the screen dismisses it.
 */
class DragListener(
    private val context: Context,
    private val params: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val maxX: Int,
    private val overlayView: View,
    private val onDismiss: () -> Unit
) : View.OnTouchListener {

    private var startX = 0
    private var startY = 0
    private var touchX = 0f
    private var touchY = 0f
    private var snap: ValueAnimator? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                snap?.cancel()
                startX = params.x
                startY = params.y
                touchX = event.rawX
                touchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                params.x = (startX + (event.rawX - touchX).toInt()).coerceIn(0, maxX.coerceAtLeast(0))
                params.y = startY + (event.rawY - touchY).toInt()
                windowManager.updateViewLayout(overlayView, params)
            }
            MotionEvent.ACTION_UP -> {
                val slop = 10 * context.resources.displayMetrics.density
                if (abs(event.rawX - touchX) < slop && abs(event.rawY - touchY) < slop) {
                    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                        context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                } else if (event.rawY > context.resources.displayMetrics.heightPixels - 4 * slop) {
                    onDismiss()
                } else {
                    snapToSide()
                }
            }
        }
        return true
    }

    private fun snapToSide() {
        val target = if (params.x < maxX / 2) 0 else maxX
        snap = ValueAnimator.ofInt(params.x, target).apply {
            addUpdateListener {
                params.x = it.animatedValue as Int
                windowManager.updateViewLayout(overlayView, params)
            }
            start()
        }
    }

    /** Stops a snap still under way, so nothing moves a widget that is being removed. */
    fun dismiss() {
        snap?.cancel()
        snap = null
    }
}
