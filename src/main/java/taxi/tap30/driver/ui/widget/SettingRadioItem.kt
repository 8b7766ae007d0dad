/*
 * Shows a text label beside a radio button and keeps the button's checked state across state save
 * and restore. It does this by storing the state in a Bundle next to the LinearLayout's own saved
 * state.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import taxi.tap30.driver.app.R

class SettingRadioItem @JvmOverloads constructor(context: Context, set: AttributeSet? = null, i: Int = 0) :
    LinearLayout(context, set, i) {

    val textView: TextView
    val radioButton: RadioButton

    init {
        inflate(context, R.layout.view_settingradioitem, this)
        textView = findViewById(R.id.textview_settingradioitem)
        radioButton = findViewById(R.id.radiobutton_settingradioitem)

        val attrs = context.obtainStyledAttributes(set, taxi.tap30.driver.R.styleable.SettingRadioItem, i, 0)
        // Index 0 is the first attribute of the SettingRadioItem styleable; if that attribute is
        // not set, getString returns null and the label stays empty.
        textView.text = attrs.getString(0)
        attrs.recycle()
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Only a Bundle made by onSaveInstanceState is handled; any other state is ignored and the
        // superclass gets nothing to restore.
        if (parcelable is Bundle) {
            radioButton.isChecked = parcelable.getBoolean(IS_CHECKED)
            super.onRestoreInstanceState(parcelable.getParcelable(PARCELABLE_DATA))
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(PARCELABLE_DATA, super.onSaveInstanceState())
        bundle.putBoolean(IS_CHECKED, radioButton.isChecked)
        return bundle
    }

    companion object {
        const val IS_CHECKED = "is_checked"
        const val PARCELABLE_DATA = "parcelable_data"
    }
}
