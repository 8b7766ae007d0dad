/*
 * Shows one receipt line made of a title, a price and a unit. The layout is inflated once. Each
 * call to applyReceipt looks up the three TextViews again, sets each to the light font weight and
 * fills them from the ReceiptViewModel.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.util.DimensionUtils
import app.util.FontWeight
import taxi.tap30.driver.app.R
import taxi.tap30.driver.viewmodel.ReceiptViewModel

class TripReceiptView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : LinearLayout(context, set, i) {

    init {
        inflate(context, R.layout.view_drivehistory_ridereceipt, this)
    }

    fun applyReceipt(receipt: ReceiptViewModel) {
        findViewById<TextView>(taxi.tap30.driver.R.id.textview_drivehistoryridereceipt_title)
            .run {
                DimensionUtils.applyFont(this, FontWeight.LIGHT)
                text = receipt.title
            }

        findViewById<TextView>(taxi.tap30.driver.R.id.textview_drivehistoryridereceipt_value)
            .run {
                DimensionUtils.applyFont(this, FontWeight.LIGHT)
                // The price goes into the value view, and the unit is shown in a separate view
                // beside it.
                text = receipt.price
            }

        findViewById<TextView>(taxi.tap30.driver.R.id.textview_drivehistoryridereceipt_unit)
            .run {
                DimensionUtils.applyFont(this, FontWeight.LIGHT)
                text = receipt.unit
            }
    }
}
