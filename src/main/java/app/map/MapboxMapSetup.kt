package app.map

import androidx.fragment.app.Fragment
import cartography.MapFragmentProvider
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.SupportMapFragment
import com.zalrerex.cartographer.CartographerOverlayView

/**
 * Hosts a Mapbox map: once the map is up, [setup] runs on it and the style loads; then the
 * initialized and ready listeners get its [MapboxOverlayController]. A listener added after that
 * runs at once.
 */
class MapboxMapSetup(
    private val styleBuilder: Style.Builder,
    private val setup: MapboxMap.() -> Unit
) : MapFragmentProvider<MapboxOverlayController> {

    private var controller: MapboxOverlayController? = null
    private val initializedListeners = mutableListOf<(MapboxOverlayController) -> Unit>()
    private val readyListeners = mutableListOf<(MapboxOverlayController) -> Unit>()

    override fun getFragment(overlayView: CartographerOverlayView): Fragment =
        SupportMapFragment.newInstance().also { fragment ->
            fragment.getMapAsync { mapboxMap ->
                mapboxMap.setup()
                mapboxMap.setStyle(styleBuilder) { style ->
                    val handler = MapboxOverlayController(mapboxMap, style, overlayView)
                    controller = handler
                    initializedListeners.toList().also { initializedListeners.clear() }.forEach { it(handler) }
                    readyListeners.toList().also { readyListeners.clear() }.forEach { it(handler) }
                }
            }
        }

    override fun onInitialized(listener: (MapboxOverlayController) -> Unit) {
        controller?.let(listener) ?: initializedListeners.add(listener)
    }

    override fun onReady(listener: (MapboxOverlayController) -> Unit) {
        controller?.let(listener) ?: readyListeners.add(listener)
    }
}
