package taxi.tap30.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import taxi.tap30.driver.ui.widget.SmartButton

/**
 * The rounded smart button: enabled only while every watched field has text.
 */
class RadiusSmartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SmartButton(context, attrs) {

    fun enableDetectorListener(editTexts: List<EditText>) = enableDetectorListener(*editTexts.toTypedArray())
}
