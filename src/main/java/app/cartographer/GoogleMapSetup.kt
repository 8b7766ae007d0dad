package app.cartographer

import androidx.fragment.app.Fragment
import cartography.MapFragmentProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.zalrerex.cartographer.CartographerOverlayView

/**
 * Hosts a Google map: once the map is up, [setup] runs on it and the initialized listeners get its
 * [ContextHolder]; the ready listeners get it when the map has loaded. A listener added after that
 * runs at once.
 */
class GoogleMapSetup(
    private val setup: GoogleMap.() -> Unit
) : MapFragmentProvider<ContextHolder> {

    private var initialized: ContextHolder? = null
    private var ready: ContextHolder? = null
    private val initializedListeners = mutableListOf<(ContextHolder) -> Unit>()
    private val readyListeners = mutableListOf<(ContextHolder) -> Unit>()

    override fun getFragment(overlayView: CartographerOverlayView): Fragment =
        SupportMapFragment.newInstance().also { fragment ->
            fragment.getMapAsync { googleMap ->
                googleMap.setup()
                val handler = ContextHolder(googleMap, overlayView)
                initialized = handler
                initializedListeners.toList().also { initializedListeners.clear() }.forEach { it(handler) }
                val camera = handler.getCamera() as CameraController
                val onLoaded = GoogleMap.OnMapLoadedCallback {
                    ready = handler
                    readyListeners.toList().also { readyListeners.clear() }.forEach { it(handler) }
                }
                if (camera.isMapLoaded) onLoaded.onMapLoaded() else camera.pendingMapLoadedCallbacks.add(onLoaded)
            }
        }

    override fun onInitialized(listener: (ContextHolder) -> Unit) {
        initialized?.let(listener) ?: initializedListeners.add(listener)
    }

    override fun onReady(listener: (ContextHolder) -> Unit) {
        ready?.let(listener) ?: readyListeners.add(listener)
    }
}
