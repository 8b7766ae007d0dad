/*
 * Hosts a Conductor router whose root screen lets the driver pick a past ride, then returns that
 * ride to whoever started this activity. When the selection callback fires, the ride is put in the
 * "rideHistory" extra with RESULT_OK and the activity finishes. Services come from Koin as lazy
 * injections and are resolved only on first use.
 */
package taxi.tap30.driver.faq.ui.submit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.drive.data.DriverStatusStore
import kotlinx.coroutines.channels.ReceiveChannel
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.Conductor
import app.restart.AppRestarter
import app.ride.navactions.RideHistorySelector
import com.bluelinelabs.conductor.Router
import org.koin.android.ext.android.inject
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.ui.activity.BaseActivity
import taxi.tap30.driver.faq.R
import ticket.submit.RideHistorySelectionListener
import ticket.submit.TicketRideSelectionController

internal class TicketRideHistoryActivity :
    BaseActivity(),
    RideHistorySelectionListener {

    private val restartNavigatorLazy = inject<AppRestarter>()
    private val driverStatusLazy = inject<DriverStatusStore>()
    private val rideHistorySelector = inject<RideHistorySelector>()
    /**
     * Null until onCreate attaches it to the ticketContainer view.
     */
    private var router: Router? = null

    /**
     * Exposes the DriverStatusStore's logout-state channel to BaseActivity.
     */
    override fun getLoggedOutChannel(): ReceiveChannel<Boolean> = driverStatusDataStore.logoutStateChanged()

    override fun onBackPressed() {
        // Back goes to the router first; the activity's default back runs only when the router
        // reports it did not handle it.
        if (router?.handleBack() != true) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket_ride_history)
        router = Conductor.attachRouter(
            this,
            findViewById<FrameLayout>(R.id.ticketContainer),
            savedInstanceState
        )

        // After recreation attachRouter restores the saved controller stack, so the root is set
        // only on a fresh start to avoid stacking a second selection screen.
        if (!router!!.hasRootController()) {
            val screen = TicketRideSelectionController()
            router!!.setRoot(RouterTransaction.with(screen))
        }
    }

    /**
     * Called when a ride is picked; the result intent is set before finish so the caller receives
     * it.
     */
    override fun onItemSelected(rideHistory: RideHistory) {
        val resultIntent = Intent()
        resultIntent.putExtra("rideHistory", rideHistory)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private val driverStatusDataStore: DriverStatusStore
        get() = driverStatusLazy.value

    override fun getRestartNavigator(): AppRestarter = restartNavigatorLazy.value

    companion object {
        fun create(activity: Activity): Intent =
            Intent(activity, TicketRideHistoryActivity::class.java)
    }
}
