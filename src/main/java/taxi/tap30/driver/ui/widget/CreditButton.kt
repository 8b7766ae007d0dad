/*
 * Button that displays a credit amount as grouped digits in the "fa" locale, at 16sp with a medium
 * centred font. It starts with the disabled background and black text. enableMode and disableMode
 * swap only the background and text colour, not clickability.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import app.util.FontWeight
import app.util.applyFont
import app.driver.resources.main.R
import java.util.Locale

class CreditButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * The setter is private, so only setCreditAmount changes this, keeping it in step with the
     * shown text.
     */
    var amount: Int = 0
        private set
    val locale = "fa"

    init {
        init()
    }

    private fun init() {
        disableMode()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        applyFont(FontWeight.MEDIUM)
        gravity = Gravity.CENTER
    }

    fun disableMode() {
        setBackgroundResource(R.drawable.disable_background_creditbutton)
        setTextColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.black))
    }

    fun enableMode() {
        setBackgroundResource(R.drawable.enable_background_creditbutton)
        setTextColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.white))
    }

    fun setCreditAmount(amount: Int) {
        this.amount = amount
        // The grouping flag adds a separator every three digits, so 1234567 shows as three groups
        // after the leading 1.
        text = String.format(Locale(locale), "%,d", amount)
    }
}
