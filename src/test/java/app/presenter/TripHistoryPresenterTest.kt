/*
 * Checks that TripHistoryPresenter pages through drive history. The first load shows the drives
 * the server returns, and the second gets an empty page and tells the view the last page has
 * loaded. The presenter takes ride and drive use cases over repositories that share one signed-in
 * Retrofit, a mapper for each, and an error formatter based on toString. The view records drive
 * ids into shown and sets lastPage. It throws on showError, so any reported failure ends the test
 * at once.
 */
package app.presenter

import org.robolectric.RuntimeEnvironment
import app.factory.GetDriveHistory
import app.factory.GetRideHistory
import app.mapper.DriveHistoryViewModelMapper
import app.mapper.RideHistoryListMapper
import app.repository.DriveRepositoryImp
import app.repository.RideRepositoryImp
import backend.BackendServer
import backend.Now
import backend.signedIn
import core.prefs.PrefDelegate
import driver.ui.TripHistoryView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.api.DriveApi
import taxi.tap30.api.RideApi
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.viewmodel.TripHistoryViewModel

/** The drive history list: TripHistoryPresenter pages through GetDriveHistory against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class TripHistoryPresenterTest {

    private val backend = BackendServer.start()
    private val shown = mutableListOf<String>()
    /**
     * Set only by lastPageLoaded.
     */
    private var lastPage = false

    @After
    fun stop() = backend.stop()

    @Test
    fun drivesArePagedUntilAnEmptyPageEndsTheList() {
        val context = RuntimeEnvironment.getApplication()
        PrefDelegate.init(context)
        val api = backend.signedIn()
        val presenter = TripHistoryPresenter(
            GetRideHistory(Now, Now, RideRepositoryImp(api.create(RideApi::class.java))), RideHistoryListMapper(context),
            GetDriveHistory(Now, Now, DriveRepositoryImp(api.create(DriveApi::class.java))), DriveHistoryViewModelMapper(context),
            { it.toString() })
        presenter.onViewAttached(view)

        // Each call asks for the next drive page. The first returns d2 and d1 in the server's
        // order, and the second returns an empty page.
        presenter.loadMoreTripHistory(TripHistoryPresenter.HistoryType.DRIVE)
        presenter.loadMoreTripHistory(TripHistoryPresenter.HistoryType.DRIVE)

        assertEquals(listOf("d2", "d1"), shown)
        assertEquals(true, lastPage)
    }

    private val view = object : TripHistoryView {
        override fun showTrips(rides: List<TripHistoryViewModel>) {
            // The cast fails the test if a ride item is shown instead of a drive item.
            rides.forEach { shown += (it as TripHistoryViewModel.DriveHistoryViewModel).id }
        }
        override fun lastPageLoaded() { lastPage = true }
        override fun hideLoading() {}
        override fun showLoading() {}
        override fun loadFinished() {}
        // Throwing turns any error the presenter reports into a test failure that carries its
        // message.
        override fun showError(errorMessage: String) = throw AssertionError(errorMessage)
        override fun navigateToDriveHistoryDetails(driveHistoryViewModel: TripHistoryViewModel.DriveHistoryViewModel) {}
        override fun navigateToTickets(rideHistory: RideHistory) {}
        override fun showDriveHasBeenCancelledMessage() {}
    }
}
