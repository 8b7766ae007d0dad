/*
 * Shows a draggable floating button in a system overlay window while the driver is driving.
 * updateWithStatus starts the component only for Online.Driving. Once started, it follows
 * lifecycleBus: DOWN shows the overlay, UP hides it, and any event hides it while the floating
 * widget setting is off. show adds the inflated layout to the WindowManager and, after the first
 * layout pass, wires a DragListener to the button. isShowing stops show and hide from adding or
 * removing the view twice.
 */
package app.driver.rideoverlay

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.RelativeLayout
import app.driver.client.res.R
import app.bus.EventRelay
import app.drive2.CoroutineComponent
import app.event.SortOrder
import floating.DragListener
import io.reactivex.functions.Consumer
import com.orhanobut.logger.Logger
import app.drive.data.UserSettingsStore
import taxi.tap30.driver.core.entity.DriverStatus

class FloatingWidgetController(
    private val lifecycleBus: EventRelay<SortOrder>,
    private val context: Context,
    private val settingRepository: UserSettingsStore
) : CoroutineComponent() {

    private var floatingWidget: ImageButton? = null
    private var overlayView: View? = null
    private var windowManager: WindowManager? = null
    private var dragListener: DragListener? = null
    /**
     * Set only after the overlay permission check passes, so a denied show leaves it false and a
     * later DOWN tries again.
     */
    private var isShowing: Boolean = false

    override fun onStart() {
        lifecycleBus.toObservable().subscribe({ lifecycle ->
            if (settingRepository.isFloatingWidgetEnabled()) {
                when (lifecycle) {
                    SortOrder.DOWN -> {
                        try {
                            show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            stop()
                        }
                    }
                    SortOrder.UP -> hide()
                }
            } else {
                hide()
            }
        }, ErrorLogger).also { addSubscription(it) }
    }

    override fun onStop() {
        hide()
    }

    fun updateWithStatus(status: DriverStatus) {
        if (status is DriverStatus.Online.Driving) {
            start()
        } else {
            stop()
        }
    }

    fun show() {
        if (isShowing) {
            return
        }
        // From API 23, drawing over other apps needs the user-granted overlay permission; without
        // it, show returns quietly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(
                    context
                )
            ) {
                return
            }
        }
        isShowing = true

        // The theme is set before inflating so the overlay layout resolves its styled attributes
        // against AppTheme.
        context.setTheme(R.style.AppTheme)

        val inflater = LayoutInflater.from(context)
        overlayView =
            inflater.inflate(R.layout.overlay_widget, null, false)
        var params: WindowManager.LayoutParams

        // From Android O, TYPE_APPLICATION_OVERLAY is the window type apps use for overlays
        // instead of TYPE_PHONE. FLAG_NOT_FOCUSABLE keeps key input going to the window beneath.
        params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        } else {
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        }
        // With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner, so the button
        // starts at the left edge, 100 px down.
        params.gravity = Gravity.TOP or Gravity.LEFT
        params.x = 0
        params.y = 100

        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager?.addView(overlayView, params)

        val layout = overlayView?.findViewById<View>(R.id.layout) as RelativeLayout
        floatingWidget = layout.findViewById(R.id.fab)
        layout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // measuredWidth is only known after layout, so drag setup waits for this callback.
            // From API 16, the listener removes itself so setup runs once.
            override fun onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                // Screen width minus layout width, e.g. 1080 - 200 = 880.
                val scX = screenSize.x - layout.measuredWidth
                Log.d("Floating", "layout width $scX, display x ${screenSize.x}")
                dragListener =
                    DragListener(context, params, windowManager!!, scX, overlayView!!) {
                        hide()
                    }
                floatingWidget?.setOnTouchListener(dragListener!!)
            }
        })
    }

    fun hide() {
        if (!isShowing) {
            return
        }
        // Cleared first, so a repeat hide, including one from the DragListener callback, returns
        // early.
        isShowing = false
        dragListener?.dismiss()
        try {
            windowManager?.removeView(overlayView)
        } catch (e: Exception) {
        }
        floatingWidget?.setOnTouchListener(null)
    }

    /**
     * Before show sets windowManager, the display is null and this returns 0 by 0.
     */
    private val screenSize: Point
        get() {
            val display = windowManager?.defaultDisplay
            val size = Point()
            display?.getSize(size)
            return size
        }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.e("Unusual error occurred during listening to lifecycleBus... $t")
        }
    }
}
