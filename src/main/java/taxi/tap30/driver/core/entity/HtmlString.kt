package taxi.tap30.driver.core.entity

import android.text.Spanned
import android.widget.TextView
import app.util.HtmlExtensions

/**
 * Text that carries HTML markup and is shown rendered.
 */
data class HtmlString(val value: String) {

    fun fromHtml(): Spanned = HtmlExtensions.toHtml(value)

    fun applyTo(textView: TextView) {
        textView.text = fromHtml()
    }
}
