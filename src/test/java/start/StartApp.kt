package start

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (not one of the tests; run it with `mvn -B test -Dtest=StartApp`): the stand-in backend
 * on loopback, the app pointed at it through backend.url, then the app launched as a user would, its
 * Application first, then the launcher activity. After start.seconds (default 5) of running, what
 * the windows show goes to target/start/: screen.txt (the view tree: class, id, text, visibility)
 * and screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        writeScreen(controller.get(), File("target/start"))
        failure?.let { throw it }
    }
}

/** Writes the view tree of every window to screen.txt and draws them, in order, into screen.png. */
private fun writeScreen(activity: Activity, dir: File) {
    dir.mkdirs()
    val windows = WindowManagerGlobal.getInstance().windowViews
    val tree = StringBuilder()
    windows.forEachIndexed { i, window -> tree.append("window ").append(i).append('\n'); dump(window, 1, tree) }
    File(dir, "screen.txt").writeText(tree.toString())
    val root = activity.window?.decorView
    if (root == null || root.width == 0 || root.height == 0) {
        println(tree)
        println("The screen: ${File(dir, "screen.txt").absolutePath} (the window was never laid out, so no picture)")
        return
    }
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    for (window in windows) {
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        canvas.save()
        canvas.translate(at[0].toFloat(), at[1].toFloat())
        window.draw(canvas)
        canvas.restore()
    }
    File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println(tree)
    println("The screen: ${File(dir, "screen.txt").absolutePath} and ${File(dir, "screen.png").absolutePath}")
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
