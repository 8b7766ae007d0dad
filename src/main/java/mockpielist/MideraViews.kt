/*
 * Small builders that the Midera screens share. A screen is a vertical column of header views
 * followed by a ScrollView that holds the list column, and rows and buttons run their callback on
 * click.
 */
package mockpielist

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * The plain views the Midera screens are built of: a scrolling column and its rows.
 */
fun Context.mideraColumn(vararg views: View): LinearLayout = LinearLayout(this).apply {
    orientation = LinearLayout.VERTICAL
    views.forEach { addView(it) }
}

fun Context.mideraScreen(header: List<View>, list: LinearLayout): View =
    mideraColumn(*header.toTypedArray(), ScrollView(this).apply { addView(list) }).apply {
        setBackgroundColor(android.graphics.Color.WHITE)
        // A clickable view takes the taps that land on it, so they do not reach whatever lies
        // beneath the screen.
        isClickable = true
    }

fun Context.mideraRow(text: String, onClick: () -> Unit): TextView = TextView(this).apply {
    this.text = text
    // This is 16 dp in pixels, truncated: at density 2.5 it comes to 40 px.
    val padding = (16 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
    setOnClickListener { onClick() }
}

fun Context.mideraButton(text: String, onClick: () -> Unit): Button = Button(this).apply {
    this.text = text
    setOnClickListener { onClick() }
}
