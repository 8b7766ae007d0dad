/*
 * Renders one drive-history entry as a card. Construction inflates the item layout into the card
 * and binds its views and colors. Callers then pass a DriveHistoryViewModel and a Mode to
 * setDriveHistoryInfo. That method clears the checkpoint list, applies the detail styling when
 * asked, and fills the income, date and canceled state. It then tints the card by service category
 * and adds one address row per checkpoint, with connector lines between the rows. The detail
 * styling is never reversed, so a view bound once in DRIVE_DETAIL keeps that look if it is later
 * bound in DRIVE.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import app.util.dpToPixel
import app.util.setImageResourceCompat
import app.util.visible

import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife

import kotlinx.android.synthetic.main.item_ride_history_ride.view.history_ride_item_image
import kotlinx.android.synthetic.main.item_ride_history_ride.view.history_ride_item_text

import taxi.tap30.api.R
import taxi.tap30.driver.core.entity.CheckpointType
import taxi.tap30.driver.core.entity.DriveStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.rideTypeTitleResource
import taxi.tap30.driver.viewmodel.CheckpointViewModel
import taxi.tap30.driver.viewmodel.TripHistoryViewModel

import app.ui2.ScoreColor

class DriveHistoryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr) {

    /**
     * These lateinit views are filled by ButterKnife.bind in init, so they can be used once the
     * constructor has finished.
     */
    @BindView(app.driver.main.resources.R.id.constraintlayout_drivehistoryitem_header)
    lateinit var headerLayout: ConstraintLayout
    @BindView(app.driver.main.resources.R.id.textview_drivehistoryitem_datetime)
    lateinit var dateTimeTextView: TextView
    @BindView(app.driver.main.resources.R.id.group_drivehistory_canceledride)
    lateinit var canceledRideSection: Group
    @BindView(app.driver.main.resources.R.id.textview_drivehistory_income)
    lateinit var incomeTextView: TextView
    @BindView(app.driver.main.resources.R.id.linearlayout_drivehistory_details)
    lateinit var driveHistoryDetailsContainer: LinearLayout
    @BindView(app.driver.main.resources.R.id.textview_drivehistory_serviceType)
    lateinit var serviceTypeTextView: TextView
    @BindView(app.driver.main.resources.R.id.imageview_drivehistory_icon)
    lateinit var iconImageView: ImageView

    @BindColor(R.color.white)
    @JvmField
    var white: Int = 0

    @BindColor(R.color.black)
    @JvmField
    var black: Int = 0

    @BindColor(R.color.text_dark)
    @JvmField
    var grey: Int = 0

    @BindColor(R.color.colorAccent)
    @JvmField
    var blue: Int = 0

    @BindColor(R.color.light_green)
    @JvmField
    var green: Int = 0

    @BindColor(R.color.assistant_main_color)
    @JvmField
    var red: Int = 0

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared. This block
     * comes after the color fields, so their "= 0" initializers run first and cannot overwrite the
     * bound values.
     */
    init {
        init(context)
    }

    /**
     * Always inflates a connector line but adds it only between rows. For 3 checkpoints the
     * container gets row, line, row, line, row, which is 5 children.
     */
    private fun addOriginDestView(driveHistoryCheckpoint: CheckpointViewModel, isLastCheckpoint: Boolean) {
        val layoutRow = createOriginDestView(driveHistoryCheckpoint)
        val verticalLine = LayoutInflater.from(context).inflate(app.driver.main.resources.R.layout.item_ride_history_vertical_line,
            driveHistoryDetailsContainer,
            false)
        driveHistoryDetailsContainer.addView(layoutRow)
        if (!isLastCheckpoint) {
            driveHistoryDetailsContainer.addView(verticalLine)
        }
    }

    /**
     * Styles the card for the detail screen: more header padding, white date text, no income, the
     * service type title shown and a flat card. Nothing here restores the DRIVE look.
     */
    private fun applyDriveDetailMode(
        model: TripHistoryViewModel.DriveHistoryViewModel
    ) {
        headerLayout.setPadding(16.dpToPixel, 21.dpToPixel, 16.dpToPixel, 21.dpToPixel)
        dateTimeTextView.setTextColor(white)
        incomeTextView.visibility = View.GONE
        serviceTypeTextView.visible()
        serviceTypeTextView.text = context.getString(model.serviceCategoryType.rideTypeTitleResource())
        cardElevation = 0f
        // The first child is the layout inflated in init. Disabling it turns off its enabled-state
        // styling or behaviour, and the guard avoids getChildAt(0) returning null on an empty
        // card.
        if (childCount > 0) {
            getChildAt(0).isEnabled = false
        }
    }

    /**
     * Picks the icon and text color from the checkpoint type and its ScoreColor. ORIGIN uses the
     * profile icon, and both DESTINATION and MIDDLE_DESTINATION use the finish flag. BLACK and
     * GRAY choose the dark or gray variant, and any other combination falls back to resource id 0
     * and color value 0.
     */
    private fun createOriginDestView(driveHistoryCheckpoint: CheckpointViewModel): View {

        val addressTextColor: Int
        val addressIconResource: Int

        val indexColor = driveHistoryCheckpoint.color
        when (driveHistoryCheckpoint.type) {
            CheckpointType.ORIGIN -> {
                when (indexColor) {
                    ScoreColor.BLACK -> {
                        addressIconResource = app.driver.main.resources.R.drawable.ic_ico_profile_w
                        addressTextColor = black
                    }
                    ScoreColor.GRAY -> {
                        addressIconResource = app.driver.main.resources.R.drawable.ic_ico_profile_gray
                        addressTextColor = grey
                    }
                    else -> {
                        addressIconResource = 0
                        addressTextColor = 0
                    }
                }
            }
            CheckpointType.DESTINATION, CheckpointType.MIDDLE_DESTINATION -> {
                when (indexColor) {
                    ScoreColor.BLACK -> {
                        addressTextColor = black
                        addressIconResource = app.driver.main.resources.R.drawable.ic_finish_flag
                    }
                    ScoreColor.GRAY -> {
                        addressIconResource = app.driver.main.resources.R.drawable.ic_finish_flag_gray
                        addressTextColor = grey
                    }
                    else -> {
                        addressIconResource = 0
                        addressTextColor = 0
                    }
                }
            }
            else -> {
                addressIconResource = 0
                addressTextColor = 0
            }
        }
        // Passing the container as parent gives the row its layout params, while attachToRoot
        // false leaves adding the row to addOriginDestView.
        val layoutRow = LayoutInflater.from(context).inflate(app.driver.main.resources.R.layout.item_ride_history_ride,
            driveHistoryDetailsContainer,
            false)

        // Uses whatever resource id was chosen above, including 0 for an unmatched type or color.
        layoutRow.history_ride_item_image.setImageResourceCompat(addressIconResource)
        layoutRow.history_ride_item_text.text = driveHistoryCheckpoint.address
        layoutRow.history_ride_item_text.setTextColor(addressTextColor)
        return layoutRow
    }

    /**
     * View.inflate with this card as root attaches item_drivehistory to the card and returns the
     * card, so ButterKnife binds against the card's whole view tree.
     */
    private fun init(context: Context?) {
        ButterKnife.bind(this, View.inflate(context, app.driver.main.resources.R.layout.item_drivehistory, this))
        // Sets the group's members in code, so changing canceledRideSection.visibility shows or
        // hides both the canceled label and the divider together.
        canceledRideSection.referencedIds = intArrayOf(app.driver.main.resources.R.id.textview_drivehistory_canceledride,
            app.driver.main.resources.R.id.view_horizontaldivider)
    }

    /**
     * LINE gets the line-service icon and green. OTHER and NORMAL get the normal icon and blue.
     * ASSISTANT reuses the normal icon but gets red. DRIVE mode tints the income badge background,
     * and DRIVE_DETAIL colors the header instead, using the white icon variant.
     */
    private fun setIconAndColor(serviceCategoryType: ServiceCategoryType, mode: Mode) {
        when (serviceCategoryType) {
            ServiceCategoryType.LINE -> {
                when (mode) {
                    Mode.DRIVE_DETAIL -> app.driver.main.resources.R.drawable.ic_line_carservice_white
                    Mode.DRIVE -> app.driver.main.resources.R.drawable.ic_line_carservice
                }.let {
                    iconImageView.setImageResourceCompat(it)
                }

                if (mode == Mode.DRIVE)
                    // SRC_ATOP keeps the badge's shape and alpha while replacing its color with
                    // the tint.
                    incomeTextView.background.setColorFilter(green, PorterDuff.Mode.SRC_ATOP)
                else headerLayout.setBackgroundColor(green)
            }
            ServiceCategoryType.OTHER,
            ServiceCategoryType.NORMAL -> {
                when (mode) {
                    Mode.DRIVE_DETAIL -> app.driver.main.resources.R.drawable.ic_normal_carservice_white
                    Mode.DRIVE -> app.driver.main.resources.R.drawable.ic_normal_carservice
                }.let {
                    iconImageView.setImageResourceCompat(it)
                }
                if (mode == Mode.DRIVE)
                    incomeTextView.background.setColorFilter(blue, PorterDuff.Mode.SRC_ATOP)
                else headerLayout.setBackgroundColor(blue)
            }
            ServiceCategoryType.ASSISTANT -> {
                when (mode) {
                    Mode.DRIVE_DETAIL -> app.driver.main.resources.R.drawable.ic_normal_carservice_white
                    Mode.DRIVE -> app.driver.main.resources.R.drawable.ic_normal_carservice
                }.let {
                    iconImageView.setImageResourceCompat(it)
                }
                if (mode == Mode.DRIVE)
                    incomeTextView.background.setColorFilter(red, PorterDuff.Mode.SRC_ATOP)
                else headerLayout.setBackgroundColor(red)
            }
        }
    }

    /**
     * Main entry point. Clearing the container first lets the same view be bound again without
     * rows from an earlier bind piling up.
     */
    fun setDriveHistoryInfo(
        driveHistoryViewModel: TripHistoryViewModel.DriveHistoryViewModel,
        mode: Mode = Mode.DRIVE
    ) {
        driveHistoryDetailsContainer.removeAllViews()
        if (mode == Mode.DRIVE_DETAIL) applyDriveDetailMode(driveHistoryViewModel)
        incomeTextView.text = driveHistoryViewModel.income
        // A null datetime shows the undefined_date string instead of an empty label.
        dateTimeTextView.text = driveHistoryViewModel.datetime ?: context.getString(R.string.undefined_date)

        // Only CANCELED shows the canceled group, and every other status hides it with GONE, so a
        // rebound view never keeps a stale canceled marker.
        if (driveHistoryViewModel.status == DriveStatus.CANCELED) canceledRideSection.visibility = View.VISIBLE
        else canceledRideSection.visibility = View.GONE
        setIconAndColor(driveHistoryViewModel.serviceCategoryType, mode)
        // The last index is size - 1, so a single checkpoint gets no connector line and an empty
        // list adds nothing.
        driveHistoryViewModel.checkpoints.forEachIndexed { index, checkpointViewModel ->
            addOriginDestView(checkpointViewModel,
                isLastCheckpoint = index == (driveHistoryViewModel.checkpoints.size - 1))
        }
    }

    /**
     * DRIVE is the default list look, and DRIVE_DETAIL is the detail look applied by
     * applyDriveDetailMode and setIconAndColor.
     */
    enum class Mode {
        DRIVE,
        DRIVE_DETAIL
    }
}
