package start

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start (not one of the tests; run it with `mvn -B test -Dtest=StartApp`): the stand-in backend
 * on loopback, the app pointed at it through backend.url, then the app launched as a user would, its
 * Application first, then the launcher activity. After start.seconds (default 5) of running, what
 * the windows show goes to target/start/: screen.txt (the view tree: class, id, text, visibility)
 * and screen.png.
 */
class StartApp : AppFromStart() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
        // A failure on the way still leaves the screen as far as the app got; the run then reports it.
        val failure = runCatching {
            controller.setup()
            repeat(Integer.getInteger("start.seconds", 5) * 10) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }.exceptionOrNull()
        writeScreen(File("target/start"), "screen")
        failure?.let { throw it }
    }
}

/** Writes the view tree of every window to [name].txt and draws them, in order, into [name].png, with a mark at [x],[y] if given. */
fun writeScreen(dir: File, name: String, x: Float = -1f, y: Float = -1f) {
    dir.mkdirs()
    val windows = WindowManagerGlobal.getInstance().windowViews
    val tree = StringBuilder()
    windows.forEachIndexed { i, window -> tree.append("window ").append(i).append('\n'); dump(window, 1, tree) }
    File(dir, "$name.txt").writeText(tree.toString())
    val root = windows.firstOrNull { it.width > 0 && it.height > 0 }
    if (root == null) {
        println(tree)
        println("The screen: ${File(dir, "$name.txt").absolutePath} (the window was never laid out, so no picture)")
        return
    }
    val screen = root.resources.displayMetrics
    val bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    for (window in windows) {
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        canvas.save()
        canvas.translate(at[0].toFloat(), at[1].toFloat())
        window.draw(canvas)
        canvas.restore()
    }
    if (x >= 0) canvas.drawCircle(x, y, 12f, Paint().apply { color = Color.RED })
    File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    if (name == "screen") {
        println(tree)
        println("The screen: ${File(dir, "$name.txt").absolutePath} and ${File(dir, "$name.png").absolutePath}")
    }
}

private fun dump(view: View, depth: Int, out: StringBuilder) {
    out.append("  ".repeat(depth)).append(view.javaClass.name)
    if (view.id != View.NO_ID) {
        out.append(" id/").append(
            try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Resources.NotFoundException) {
                Integer.toHexString(view.id)
            }
        )
    }
    if (view is TextView) {
        out.append(" \"").append(view.text).append('"')
    }
    out.append(' ').append(
        when (view.visibility) {
            View.VISIBLE -> "visible"
            View.INVISIBLE -> "invisible"
            else -> "gone"
        }
    ).append('\n')
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            dump(view.getChildAt(i), depth + 1, out)
        }
    }
}
