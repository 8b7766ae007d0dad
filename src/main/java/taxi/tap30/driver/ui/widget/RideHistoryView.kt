/*
 * A card widget that shows one past ride. On construction it inflates item_ridehistory into
 * itself, binds the child views with ButterKnife and points the canceled-ride Group at its two
 * views. setRideHistoryInfo fills the date, income, service title and canceled section from a
 * RideHistoryViewModel, then rebuilds the list of stops. Each stop row comes from
 * createOriginDestView, and addOriginDestView places a vertical line after every row except the
 * last destination. onMeasure clears the margins of a first child that is itself a CardView.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import app.util.setImageResourceCompat

import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife

import driver.app.main.res.R

import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.rideTypeTitleResource
import taxi.tap30.driver.viewmodel.TripHistoryViewModel

class RideHistoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    @BindView(R.id.constraintlayout_ridehistoryitem_container)
    lateinit var container: ConstraintLayout

    @BindView(R.id.textview_ridehistoryitem_datetime)
    lateinit var dateTimeText: TextView

    @BindView(R.id.textview_ridehistory_income)
    lateinit var incomeTextView: TextView

    @BindView(R.id.ride_history_details_container)
    lateinit var rideHistoryDetailsContainer: LinearLayout

    @BindView(R.id.group_ridehistory_canceledride)
    lateinit var canceledRideSection: Group

    @BindView(R.id.textview_ridehistory_type)
    lateinit var rideTypeTextView: TextView

    /**
     * ButterKnife fills this from a color resource during init. It holds 0 until then.
     */
    @BindColor(taxi.tap30.api.R.color.white_two)
    @JvmField
    var white: Int = 0

    /**
     * This runs after the field initializers above, so white = 0 cannot overwrite the value bound
     * here.
     */
    init {
        init(context)
    }

    /**
     * Clears the foreground drawable of the first child when that child is a FrameLayout, which
     * removes anything drawn as that foreground. It does nothing if there is no child or the child
     * has another type.
     */
    fun disableRipple() {
        if (this.childCount > 0) {
            (this.getChildAt(0) as? FrameLayout)?.apply { foreground = null }
        }
    }

    /**
     * After the normal measure pass, this zeroes all four margins of the first child when it is a
     * CardView with margin layout params, and then asks that child for a new layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (this.childCount > 0 && this.getChildAt(0) is CardView) {
            if (this.getChildAt(0).layoutParams is ViewGroup.MarginLayoutParams) {
                (this.getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                    // Assigning the params again makes the child register the changed margins.
                    this@RideHistoryView.getChildAt(0).layoutParams = this
                }
                this.getChildAt(0).requestLayout()
            }
        }
    }

    fun setBgColor(color: Int) {
        container.setBackgroundColor(color)
    }


    /**
     * The views must already be bound by init. The stop rows from any earlier call are removed
     * first, so reusing this card does not stack old stops under new ones.
     */
    fun setRideHistoryInfo(rideHistoryViewModel: TripHistoryViewModel.RideHistoryViewModel) {
        rideHistoryDetailsContainer.removeAllViews()
        // A null date falls back to the undefined_date string.
        dateTimeText.text = rideHistoryViewModel.date ?: context.getString(taxi.tap30.api.R.string.undefined_date)
        incomeTextView.text = rideHistoryViewModel.income
        rideTypeTextView.text = getServiceCategory(rideHistoryViewModel.serviceCategoryType)
        // Only CANCELED shows the section. Every other status uses GONE, so the section takes no
        // space.
        if (rideHistoryViewModel.status == RideStatus.CANCELED){
            canceledRideSection.visibility = View.VISIBLE
        }else{
            canceledRideSection.visibility = View.GONE
        }
        addOriginDestView(rideHistoryViewModel.origin, ViewType.ORIGIN)
        // Example: with origin A and destinations [B, C] the rows are A, line, B, line, C. C gets
        // the finish flag and no line. With an empty destinations list, the origin row is followed
        // by one trailing line.
        rideHistoryViewModel.destinations.forEachIndexed { index, dest ->
            if (index == rideHistoryViewModel.destinations.size - 1)
                addOriginDestView(dest, ViewType.LAST_DESTINATION)
            else
                addOriginDestView(dest, ViewType.DESTINATION)
        }
    }

    /**
     * Both views are inflated with attachToRoot false so they get the container's layout params.
     * They are then appended in order: row first, then the optional line.
     */
    private fun addOriginDestView(text: String, viewType: ViewType) {
        val view = createOriginDestView(text, viewType)
        val verticalLineView = LayoutInflater.from(context)
            .inflate(R.layout.item_ride_history_vertical_line, rideHistoryDetailsContainer, false)
        rideHistoryDetailsContainer.addView(view)
        // The last destination has no connecting line below it
        if (viewType != ViewType.LAST_DESTINATION)
            rideHistoryDetailsContainer.addView(verticalLineView)
    }

    /**
     * Builds one stop row whose icon depends on viewType and whose label is the given text.
     */
    private fun createOriginDestView(text: String, viewType: ViewType): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_ride_history_ride, rideHistoryDetailsContainer, false)
        val resourceId = when (viewType) {
            ViewType.ORIGIN -> R.drawable.daltatia_profile
            ViewType.DESTINATION -> R.drawable.destination_flag
            ViewType.LAST_DESTINATION -> R.drawable.finish_flag
        }
        // The child ids come from taxi.tap30.driver.R, while the layout itself comes from
        // driver.app.main.res.R.
        view.findViewById<ImageView>(taxi.tap30.driver.R.id.history_ride_item_image)
            .setImageResourceCompat(resourceId)
        view.findViewById<TextView>(taxi.tap30.driver.R.id.history_ride_item_text).apply {
            this.text = text
        }
        return view
    }

    /**
     * Turns the string resource that rideTypeTitleResource gives for the category into text using
     * this view's context.
     */
    private fun getServiceCategory(serviceCategoryType: ServiceCategoryType): String {
        val title = context.getString(serviceCategoryType.rideTypeTitleResource())
        return title
    }

    /**
     * Chooses a stop row's icon and whether a connecting line follows that row.
     */
    enum class ViewType {
        ORIGIN,
        DESTINATION,
        LAST_DESTINATION
    }

    /**
     * View.inflate with this card as parent attaches the layout and returns this card, so
     * ButterKnife binds from the card itself. The Group then references the canceled-ride text and
     * the horizontal divider, so one visibility change shows or hides both.
     */
    private fun init(context: Context) {
        ButterKnife.bind(this, View.inflate(context, R.layout.item_ridehistory, this))
        canceledRideSection.referencedIds = intArrayOf(
            R.id.textview_ridehistory_canceledride,
            R.id.view_horizontaldivider
        )
    }
}
