/*
 * Builds a key-value row by inflating its layout into this RelativeLayout and keeping both text
 * views. The key text can come from an XML attribute, while callers set the value.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import app.driver.resources.main.R
import taxi.tap30.driver.R.styleable

class ProfileInfoItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    lateinit var keyTextView: TextView
    lateinit var valueTextView: TextView

    init {
        // Inflation must come first, since setAttrs writes into keyTextView.
        init()
        if (attrs != null) {
            setAttrs(attrs)
        }
    }

    private fun init() {
        inflate(context, R.layout.view_profileinfoitem, this)

        keyTextView = findViewById(R.id.textview_profileinfoitem_key)

        valueTextView = findViewById(R.id.textview_profileinfoitem_value)
    }

    private fun setAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.ProfileInfoItem)

        keyTextView.text = typedArray.getString(0)

        typedArray.recycle()
    }

}
