/*
 * Introduces an upcoming drive received through navigation arguments. It shows the drive's
 * service-category label, its price in locale digits, and the active ride's origin followed by its
 * destinations. A notice tinted with the drive's theme color closes the screen when tapped.
 */
package taxi.tap30.driver.drive.features.upcomingdrive

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.inner.BaseFragment
import app.ui.setSafeOnClickListener
import kotlinx.android.synthetic.main.screen_upcoming_drive_introduction.*
import app.navigation4.UpcomingDriveIntroductionScreenArgs
import app.notification.DestinationsAdapter
import app.notification.NotificationMessage
import app.notification.RouteItemType
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.getActiveRide
import taxi.tap30.driver.drive.R
import app.util.NumberFormatter
import app.util.setUpAsLinear

class UpcomingDriveIntroductionScreen :
    BaseFragment(R.layout.screen_upcoming_drive_introduction) {

    val args by navArgs<UpcomingDriveIntroductionScreenArgs>()

    /**
     * Read once from the arguments, on first access in onViewCreated.
     */
    val drive by lazy { args.drive }

    private val destinationsAdapter = DestinationsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextDriveServiceCategory.text = when (drive.serviceCategoryType) {

            ServiceCategoryType.LINE ->
                getString(R.string.nextdrive_line_category)

            ServiceCategoryType.NORMAL -> getString(R.string.nextdrive_normal_category)

            ServiceCategoryType.ASSISTANT -> getString(R.string.nextdrive_assitant_category)

            // OTHER reuses the normal-category label.
            ServiceCategoryType.OTHER ->
                getString(R.string.nextdrive_normal_category)

        }

        nextDrivePrice.text = NumberFormatter.toLocaleDigits(drive.price, true)

        nextDriveDestinationsList
            .setUpAsLinear(adapter = destinationsAdapter)

        // The origin always comes first, followed by each destination in order. With no active
        // ride, the list stays empty.
        drive.getActiveRide()?.let { ride ->
            destinationsAdapter.updateAdapter(
                mutableListOf(
                    NotificationMessage(
                        ride.origin.address,
                        RouteItemType.ORIGIN
                    )
                ).apply {
                    addAll(ride.destinations.map {
                        NotificationMessage(
                            it.address,
                            RouteItemType.DESTINATION
                        )
                    })
                })
        }


        nextDriveNotice.setSafeOnClickListener {
            dismiss()
        }


        // Color.parseColor throws if the theme color string is not a valid color.
        nextDriveNotice.setBackgroundColor(Color.parseColor(drive.themeColor.color))
    }
}
