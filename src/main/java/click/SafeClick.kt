package click

import android.os.SystemClock
import android.view.View

/** Like setOnClickListener, but a tap within a second of the last handled one is ignored. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickMillis = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickMillis == 0L || now - lastClickMillis >= 1000) {
            lastClickMillis = now
            onSafeClick(it)
        }
    }
}
