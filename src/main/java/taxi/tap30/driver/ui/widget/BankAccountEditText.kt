/*
 * A labeled input row with a key label taken from an XML attribute, an EditText and a thin state
 * view under it. Tapping anywhere on the row focuses the field and toggles the soft keyboard. The
 * key label turns dark grey while the field has text and gray when it is empty. errorMode paints
 * the state view red. normalMode is private and runs only from init, so the divider color is set
 * once at construction.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.driver.resources.main.R

class BankAccountEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    lateinit var keyTextView: TextView

    lateinit var valueEditText: EditText

    lateinit var stateView: View

    /**
     * init() must run first because it assigns the lateinit views that setAttrs and the other
     * steps write to.
     */
    init {
        init()
        attrs?.let {
            setAttrs(it)
        }
        normalMode()
        setEditTextChangeListener()
    }

    private fun focus() {
        valueEditText.isFocusableInTouchMode = true
        valueEditText.requestFocus()
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard state. SHOW_FORCED makes it open even where the
        // system would not show it on its own.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun init() {

        View.inflate(context, R.layout.view_bankaccount, this)

        keyTextView = findViewById(R.id.textview_bankaccountedittext_key)
        valueEditText = findViewById(R.id.edittext_bankaccountedittext_value)
        stateView = findViewById(R.id.view_bankaccountedittext_state)

        setOnClickListener({
            focus()
        })
    }

    private fun normalMode() {
        stateView.setBackgroundColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.divider))
    }

    private fun setAttrs(attrs: AttributeSet) {
        // Index 0 is the first attribute in the BankAccountEditText styleable. recycle returns the
        // TypedArray and must come after the read.
        val ta = context.obtainStyledAttributes(attrs, taxi.tap30.driver.R.styleable.BankAccountEditText)
        keyTextView.text = ta.getString(0)
        ta.recycle()
    }

    private fun setEditTextChangeListener() {
        // Sets the empty-field color up front, because the watcher only changes it after the first
        // edit.
        keyTextView.setTextColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.gray))
        valueEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text darkens the label; clearing the field back to "" restores
                // gray.
                if (s.toString().isNotEmpty()) {
                    keyTextView.setTextColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.dark_grey))
                } else {
                    keyTextView.setTextColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.gray))
                }
            }

        })
    }

    fun errorMode() {
        stateView.setBackgroundColor(ContextCompat.getColor(context, taxi.tap30.api.R.color.red))
    }

}
