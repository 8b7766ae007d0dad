/*
 * Checks that removing favourite destination f1 at list position 0 tells the view that row was
 * deleted and removes the destination on the server. The presenter is built from use cases over
 * one DriverRepositoryImp signed in to BackendServer, with Now passed where the use cases and
 * presenter take it. The view is a dynamic proxy that logs every call, so the last entry shows the
 * presenter's last action.
 */
package app.presenter

import android.app.Application
import app.driver.diagnostics.ErrorReporter
import app.driver.usecase.GetFavoriteDestinations
import app.driver.usecase.RemoveFavoriteDestination
import app.error.ErrorMessageParser
import app.mapper.FavoriteDestinationMapper
import app.repository.AppTimePreferences
import app.repository.DriverRepositoryImp
import backend.BackendServer
import backend.Now
import backend.signedIn
import core.prefs.PrefDelegate
import driver.ui.FavoriteListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.api.DriverApi
import java.lang.reflect.Proxy

/** Removing a favourite destination from the driver's list (activating and cancelling one run from the start in start.HomeTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteDestinationsTest {

    private val backend = BackendServer.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aRemovedFavouriteDestinationLeavesTheListAndTheServer() {
        val context = RuntimeEnvironment.getApplication()
        PrefDelegate.init(context)
        val drivers = DriverRepositoryImp(backend.signedIn().create(DriverApi::class.java), AppTimePreferences())
        val told = mutableListOf<String>()
        // Each call is logged as its method name followed by its argument list, so
        // showDeletedFavorite(0) becomes "showDeletedFavorite[0]". Every method returns null.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FavoriteListView::class.java)) { _, method, args ->
            told += method.name + (args?.toList() ?: emptyList<Any?>())
            null
        } as FavoriteListView
        val list = FavoriteDestinationsPresenter(GetFavoriteDestinations(Now, Now, drivers), RemoveFavoriteDestination(Now, Now, drivers),
            ErrorMessageParser(context, ErrorReporter()), FavoriteDestinationMapper(), drivers, Now)
        list.onViewAttached(view)

        // The id and the position are passed separately: f1 names the destination for the server,
        // and 0 is the row the view is told to remove.
        list.removeFavorite("f1", 0)

        assertEquals("showDeletedFavorite[0]", told.last())
        // The server's favoriteDestinations array is empty afterwards, so f1 was its only entry
        // and the removal reached the server.
        assertEquals(0, backend.snapshot("favoriteDestinations").asJsonArray.size())
    }
}
