/*
 * Wraps an EditText in a RelativeLayout with a background view and formats typed amounts with
 * thousands separators for the "fa" locale. On each edit, onTextChanged stores the input with the
 * comma string resource removed in `text`. afterTextChanged then reads `text`, formats it and
 * writes the result back into the EditText. The focus listener switches the background between
 * enabled and disabled drawables. textValue parses `text` back into an Int.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import app.util.getNumericChars
import java.util.Locale
import app.driver.resources.generated.R

class CreditEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once in init from the inflated layout; every later access force-unwraps it, so it
     * must not be read before init runs.
     */
    var editText: EditText? = null
        private set
    private var backgroundView: View? = null
    private val locale = "fa"
    private var text: String? = null // normal text without comma in both(persian and english)
    val textValue: Int
        get() {
            // Reading this getter also writes the comma-free string back into `text`.
            text = text?.replace(resources.getString(taxi.tap30.api.R.string.comma), "")
            // Reads as 0 when `text` is null, empty or outside the Int range.
            return text?.getNumericChars()?.toIntOrNull() ?: 0
        }

    init {
        init(context)
    }

    private fun init(context: Context) {
        // The layout has to be inflated into this view before the findViewById lookups below, or
        // they find nothing.
        View.inflate(context, R.layout.view_creditedittext, this)

        editText = findViewById(R.id.edittext_crediteditext)
        backgroundView = findViewById(R.id.view_creditedtittext_background)
        backgroundView!!.setBackgroundResource(R.drawable.disable_background_creditbutton)

        // The background stays enabled while focused, or after focus leaves if any text remains;
        // it is disabled only when focus leaves an empty field.
        editText!!.setOnFocusChangeListener { view, isFocus ->
            if (view == editText) {
                if (isFocus) {
                    backgroundView!!.setBackgroundResource(R.drawable.enable_background_creditedittext)
                } else {
                    if (editText!!.text.toString().isNotEmpty()) {
                        backgroundView!!.setBackgroundResource(R.drawable.enable_background_creditedittext)
                    } else {
                        backgroundView!!.setBackgroundResource(R.drawable.disable_background_creditedittext)
                    }
                }
            }
        }

        editText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // setText below would fire this same watcher again, so it is removed for the
                // rewrite and re-added at the end.
                editText!!.removeTextChangedListener(this)
                try {

                    // For example, typing 1234567 leaves "1234567" in `text`, and "%,d" formats it
                    // with grouping separators for the fa locale.
                    val formattedString = String.format(
                        Locale(locale),
                        "%,d",
                        text?.replace(resources.getString(taxi.tap30.api.R.string.comma).toRegex(), "")?.toLong()
                    )

                    editText!!.setText(formattedString)
                    // setText moves the caret, so it is placed after the last character.
                    editText!!.setSelection(formattedString.length)

                    text =
                        formattedString.replace(resources.getString(taxi.tap30.api.R.string.comma).toRegex(), "")

                } catch (nfe: Exception) {
                    // A parse failure leaves the EditText and `text` unformatted, and the watcher
                    // is still re-added below.
                    nfe.printStackTrace()
                }
                editText!!.addTextChangedListener(this)
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val tempString = s.toString()
                // onTextChanged runs before afterTextChanged, so `text` already holds the
                // comma-free input when formatting reads it.
                text = tempString.replace(resources.getString(taxi.tap30.api.R.string.comma).toRegex(), "")
            }
        })
    }

    fun setText(text: String) {
        // Goes through the inner EditText, so the watcher formats this value as well.
        editText!!.setText(text)
    }

}
