/*
 * Shows the details of one past ride: trip number, ride id, an optional driver rating and one row
 * per receipt item. The init block inflates the layout and lets ButterKnife inject two colours
 * into fields. applyRideDetail then fills the views from a DriveHistoryRideViewModel. The rating
 * icon uses those colours as an oval tinted background. Receipt rows are built as TripReceiptView
 * children of a LinearLayout.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Group
import app.util.FontWeight
import app.util.applyFont
import app.util.gone
import app.util.setImageResourceCompat
import app.util.toPersianDigits
import app.util.visible
import butterknife.BindColor
import butterknife.ButterKnife
import taxi.tap30.api.R
import taxi.tap30.driver.core.entity.DriverRate
import taxi.tap30.driver.viewmodel.DriveHistoryRideViewModel
import taxi.tap30.driver.viewmodel.ReceiptViewModel

class DriveHistoryRideDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * ButterKnife sets this from R.color.lol_normal during the bind call in init. It tints the
     * oval behind the positive rating icon.
     */
    @JvmField
    @field:BindColor(R.color.lol_normal)
    var greenColor = 0

    /**
     * Injected by the same bind call from R.color.sad_normal. It tints the oval behind the
     * negative rating icon.
     */
    @JvmField
    @field:BindColor(R.color.sad_normal)
    var redColor = 0

    init {
        // Binding happens on the inflated layout, so both colour fields are set before
        // applyRideDetail can run.
        ButterKnife.bind(this, View.inflate(context, app.driver.resources.generated.R.layout.view_drivehistory_ridedetail, this))
    }

    /**
     * Builds a new solid oval filled with tintColor, used as the rating icon's background.
     */
    private fun provideOvalBackground(@ColorInt tintColor: Int): Drawable =
        GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(tintColor)
        }

    fun applyRideDetail(rideViewModel: DriveHistoryRideViewModel) {

        findViewById<Group>(taxi.tap30.driver.R.id.group_drivehistoryridedetail_rating).apply {
            // Setting referencedIds at runtime makes the visible() and gone() calls below act
            // together on the rating text, rating image and second divider.
            referencedIds =
                intArrayOf(app.driver.resources.generated.R.id.textView_drivehistoryridedetail_rating, app.driver.resources.generated.R.id.imageView_drivehistoryridedetail_rating, app.driver.resources.generated.R.id.view_drivehistoryridedetail_divider2)
        }

        findViewById<TextView>(taxi.tap30.driver.R.id.textView_drivehistoryridedetail_tripnumber).apply {
            applyFont(FontWeight.REGULAR)
            text = rideViewModel.tripNumber
        }

        val ride = rideViewModel.driveHistoryRide

        findViewById<TextView>(taxi.tap30.driver.R.id.textView_drivehistoryridedetail_rideid).apply {
            applyFont(FontWeight.REGULAR)
            text = ride.id.toPersianDigits(false)
        }
        //Rating
        findViewById<TextView>(taxi.tap30.driver.R.id.textView_drivehistoryridedetail_rating).apply {
            applyFont(FontWeight.LIGHT)
        }
        // With a non-null rating the group is shown and the icon is chosen. With a null rating the
        // elvis branch hides the whole group instead.
        ride.driverRate?.let {
            findViewById<Group>(taxi.tap30.driver.R.id.group_drivehistoryridedetail_rating).run {
                visible()
            }

            findViewById<ImageView>(taxi.tap30.driver.R.id.imageView_drivehistoryridedetail_rating).apply {
                // The when result becomes the background. Each branch sets the matching icon and
                // returns the oval in green for YES and red for NO.
                background = when (it) {
                    DriverRate.YES -> {
                        setImageResourceCompat(R.drawable.ic_ico_lol_green)
                        provideOvalBackground(greenColor)
                    }
                    DriverRate.NO -> {
                        setImageResourceCompat(R.drawable.ic_ico_sad_red)
                        provideOvalBackground(redColor)
                    }
                }

            }
        } ?: findViewById<Group>(taxi.tap30.driver.R.id.group_drivehistoryridedetail_rating).run {
            gone()
        }

        // Each receipt item appends one new row. Children already in the layout are not removed,
        // so two calls add two sets of rows. A null receipt adds nothing.
        ride.receipt?.forEach {
            // Inside run, `this` and getString refer to the Context. That supplies the
            // TripReceiptView constructor and the toman unit string.
            context.run {
                findViewById<LinearLayout>(taxi.tap30.driver.R.id.linearlayout_ridedetail_receipt).addView(
                    TripReceiptView(
                        this
                    ).apply {
                        applyReceipt(
                            ReceiptViewModel(
                                title = it.title,
                                price = it.price.toPersianDigits(true),
                                unit = getString(R.string.pure_toman)
                            )
                        )
                    }
                )
            }

        }
    }

}
