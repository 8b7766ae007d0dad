/*
 * Exercises the map attachment layer on both map engines inside a Robolectric FragmentActivity.
 * showMap adds a MapFragment, configures it for a MapStyle and returns the MapViewHandler given
 * once the map is ready. idle runs the main looper and lays the window out at 480 by 800, so the
 * map view has a size. For Mapbox, shownPoints queries the MapboxMap for rendered features over
 * the whole view, so assertions see what is drawn rather than what the layer holds. For Google,
 * the MarkerOverlay delegate's addedMarkers list is checked instead.
 */
package app.map

import android.app.Application
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cartographer.MapConvertersKt.initializeGoogleMap
import app.util.setupDriverMap
import cartography.Attachment
import cartography.CameraUpdate2
import cartography.LatLng2
import cartography.MapAttachmentRegistry
import cartography.MapViewHandler
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.SupportMapFragment
import com.zalrerex.cartographer.MapFragment
import map.overlay.MarkerOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.math.roundToInt
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import overlay.MapOverlay
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.MapStyle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapLayerTest {

    private lateinit var activity: FragmentActivity
    private lateinit var mapFragment: MapFragment

    @Before
    fun registerMapImplementations() {
        // Both map engines are registered before each test, so either MapStyle can be shown.
        MapAttachmentRegistry.INSTANCE.initialize()
        MapAttachmentRegistry.INSTANCE.initializeMapbox()
        initializeGoogleMap(MapAttachmentRegistry.INSTANCE)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun showMap(style: MapStyle): MapViewHandler {
        mapFragment = MapFragment()
        // commitNow adds the fragment synchronously, so its view exists before setupDriverMap
        // runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, mapFragment).commitNow()
        mapFragment.setupDriverMap(activity, style)
        var ready: MapViewHandler? = null
        // ready is read only after idle(), which lets queued main-thread work such as this
        // callback run. The !! fails the test if the callback never came.
        mapFragment.onReady { ready = it }
        idle()
        return ready!!
    }

    /**
     * Drains the main looper, then measures and lays out the whole window at exactly 480 by 800.
     * This gives the map view a fixed nonzero size for feature queries and screen projections.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
    }

    /**
     * An overlay that draws the car icon at each given point.
     */
    private fun marker(vararg points: LatLng2) = MapOverlay(activity, R.drawable.ic_car, points.toList())

    /**
     * The single child SupportMapFragment hands out its MapboxMap through a callback, which is
     * read only after idle().
     */
    private fun mapboxMap(): MapboxMap {
        var mapboxMap: MapboxMap? = null
        (mapFragment.childFragmentManager.fragments.single() as SupportMapFragment).getMapAsync { mapboxMap = it }
        idle()
        return mapboxMap!!
    }

    /** The points that the Mapbox map finds in its whole view, bottom layer first, asked as the app's tap test asks it. */
    private fun shownPoints(): List<Pair<Double, Double>> {
        // The query rectangle covers the child map view's full size, so every drawn feature is
        // returned. Each feature is a Point, turned into a (longitude, latitude) pair.
        val view = mapFragment.childFragmentManager.fragments.single().requireView()
        return mapboxMap().queryRenderedFeatures(RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()))
            .map { (it.geometry() as Point).let { point -> point.longitude() to point.latitude() } }
    }

    @Test
    fun mapboxMapShowsAMarkerFollowsItsChangesAndDropsItOnDetach() {
        val map = showMap(MapStyle.MapBox("asset://style.json"))
        map.camera.move(CameraUpdate2.newLatLngZoom(LatLng2(35.7, 51.4), 15f))
        val marker = marker(LatLng2(35.7, 51.4))

        map.attach(marker)
        // Pairs are longitude first, so LatLng2(35.7, 51.4) appears as 51.4 to 35.7.
        assertEquals(listOf(51.4 to 35.7), shownPoints())

        // setMarkers replaces the points, and the drawn features follow without another attach.
        marker.setMarkers(listOf(LatLng2(35.701, 51.4), LatLng2(35.702, 51.401)))
        assertEquals(listOf(51.4 to 35.701, 51.401 to 35.702), shownPoints())

        map.detach(marker)
        assertEquals(emptyList<Pair<Double, Double>>(), shownPoints())
        // Detaching also clears the marker's delegate.
        assertNull(marker.delegate)
    }

    @Test
    fun mapboxLayersStackByZIndexWithTheNewestOnTopOfEqualOnes() {
        val map = showMap(MapStyle.MapBox("asset://style.json"))
        map.camera.move(CameraUpdate2.newLatLngZoom(LatLng2(35.7, 51.4), 15f))

        // Marker i is placed at latitude 35.7 + i * 0.001 and given the i-th z-index, so markers
        // 0, 1, 2 and 3 have z 2, 1, 3 and 2.
        listOf(2f, 1f, 3f, 2f).forEachIndexed { i, z -> map.attach(marker(LatLng2(35.7 + i * 0.001, 51.4)).apply { setZIndex(z) }) }

        // Each latitude is mapped back to its index; for example, 35.702 gives (35.702 - 35.7) /
        // 0.001 = 2. Bottom first: marker 1 (z 1), then the two z 2 markers with the
        // earlier-attached 0 under 3, then marker 2 (z 3) on top.
        assertEquals(listOf(1, 0, 3, 2), shownPoints().map { ((it.second - 35.7) / 0.001).roundToInt() })
    }

    @Test
    fun mapboxCameraSpeaksOneZoomLevelAboveTheMap() {
        val map = showMap(MapStyle.MapBox("asset://style.json"))

        map.camera.move(CameraUpdate2.newLatLngZoom(LatLng2(35.7, 51.4), 15f))

        // Moving the handler's camera to zoom 15 leaves the MapboxMap at 14, yet the handler
        // reports 15. The handler therefore subtracts one level when it writes the zoom and adds
        // it back when it reads it.
        assertEquals(14.0, mapboxMap().cameraPosition.zoom, 1e-6)
        assertEquals(15f, map.cameraPosition.zoom, 1e-6f)
        assertEquals(35.7, map.cameraPosition.target.latitude, 1e-6)
    }

    @Test
    fun tappingAMapboxMarkerReportsItsAttachment() {
        val map = showMap(MapStyle.MapBox("asset://style.json"))
        val here = LatLng2(35.7, 51.4)
        val marker = marker(here)
        map.attach(marker)
        map.camera.move(CameraUpdate2.newLatLngZoom(here, 15f))
        var clicked: Attachment.DelegatedAttachment<*>? = null
        map.addOnAttachmentClickedListener { clicked = it }

        // The marker's screen point comes from the handler's projection; the !! fails the test if
        // the point cannot be projected.
        val point = map.projectionHandler.toScreenLocation(here)!!
        val mapView = mapFragment.childFragmentManager.fragments.single().requireView()
        val time = SystemClock.uptimeMillis()
        // The tap lands 5 pixels right of and 5 pixels above the marker's point, so the click has
        // to match within a small area rather than at the exact pixel. Down and up share that
        // position, 50 ms apart.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x + 5f, point.y - 5f, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point.x + 5f, point.y - 5f, 0))

        // A nonzero width shows that layout ran; without it the projected point and the touch
        // would not land on the marker.
        assertTrue(mapView.width > 0)
        assertSame(marker, clicked)
    }

    @Test
    fun googleMapDrawsAMarkerPerPositionThroughItsDelegate() {
        val map = showMap(MapStyle.Google)
        val marker = marker(LatLng2(35.7, 51.4))

        map.attach(marker)
        // On Google the attached overlay gets a MarkerOverlay delegate that keeps one added marker
        // per position, which is what the counts below read.
        val drawn = marker.delegate as MarkerOverlay
        assertEquals(1, drawn.addedMarkers.size)

        // The two new positions replace the first, giving two added markers rather than three.
        marker.setMarkers(listOf(LatLng2(35.0, 51.0), LatLng2(36.0, 52.0)))
        assertEquals(2, drawn.addedMarkers.size)

        map.detach(marker)
        // Detaching removes every added marker and clears the delegate.
        assertTrue(drawn.addedMarkers.isEmpty())
        assertNull(marker.delegate)
    }
}
