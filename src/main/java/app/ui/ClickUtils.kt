@file:JvmName("ClickUtils")

package app.ui

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores a click coming less than a second after the last one it let
 * through, so a double tap does not run the action twice.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= 1000L) {
            lastClickTime = now
            onSafeClick(it)
        }
    }
}
