package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.util.FontWeight
import app.util.applyFont
import app.driver.resources.main.R
import taxi.tap30.driver.core.entity.PlateNumber

/**
 * A widget to show an Iranian car plate number.
 *
 * It receives a [PlateNumber] object in order to set car plate number.
 *
 * @see PlateNumber
 */
class CarPlateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Initializes view.
     */
    init {
        // The layout must be inflated into this frame first, because the lookups below only find
        // the child views once they are attached here.
        View.inflate(context, R.layout.view_car_plate, this)
        findViewById<TextView>(R.id.view_profile_platenumber).applyFont(FontWeight.BOLD)
        findViewById<TextView>(R.id.textview_profile_platecode).applyFont(FontWeight.BOLD)
        findViewById<TextView>(R.id.textview_profile_plateiran).applyFont(FontWeight.BOLD)
    }

    /**
     * Set Iranian car plate number.
     *
     * @param   plateNumber an entity that represent Iranian car plate number.
     * @see     PlateNumber
     */
    fun setPlateNumber(plateNumber: PlateNumber) {
        // Every view is looked up again on each call, so this may be called any number of times
        // after construction.
        findViewById<TextView>(R.id.view_profile_platenumber).text = plateNumber.plateNumber
        findViewById<TextView>(R.id.textview_profile_plateiran).text = plateNumber.iranText
        // The platecode view shows iranNumber, and the plateiran view shows iranText; keep this
        // pairing if the layout ids change.
        findViewById<TextView>(R.id.textview_profile_platecode).text = plateNumber.iranNumber
    }
}
