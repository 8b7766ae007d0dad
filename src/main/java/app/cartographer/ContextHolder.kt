/*
 * Adapts a GoogleMap to the MapViewHandler contract: getters, setters and clearAll pass straight
 * through to GoogleMap, while the add/remove methods keep registries that map each overlay handle
 * to the delegate drawing it. On construction it attaches a PolygonOverlayView as the overlay
 * view's first child and then configures the map and installs every map listener. The
 * camera-started listener stores the latest move reason in cameraMoveReason, and the moved, idle
 * and cancelled listeners hand that same stored value to their subscribers. Marker clicks are
 * resolved back to the owning attachment through the marker registry.
 */
package app.cartographer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import cartography.Attachment
import cartography.CameraMoveReason
import cartography.LatLng2
import cartography.LatLngBounds2
import cartography.MapDelegate
import cartography.MapParams
import cartography.MapViewHandler
import cartography.ProjectionHandler
import com.google.android.gms.maps.GoogleMap
import com.zalrerex.cartographer.CartographerOverlayView
import map.overlay.CircleOverlay
import map.overlay.MarkerOverlay
import map.overlay.MultiPolygonOverlay
import map.overlay.PolygonOverlay
import map.overlay.PolylineOverlay
import overlay.CircleOptions2
import overlay.FillMultiPolygonOptions
import overlay.LineOptions
import overlay.LineOptions2
import overlay.MapCircle
import overlay.MapOverlay
import overlay.MapOverlayAttachable
import overlay.MapPolygon
import overlay.MarkerProperties
import overlay.PolygonOptions2

/**
 * The constructor params only reach the base class; member functions such as setupMap read the
 * inherited params, not this argument.
 */
class ContextHolder(
    val googleMap: GoogleMap,
    private val overlayView: CartographerOverlayView,
    params: MapParams = MapParams(),
) : MapViewHandler(params) {
    /**
     * Each registry is keyed by the handle passed to add*, so adding the same handle again
     * replaces its earlier delegate.
     */
    private val markers: MutableMap<MapOverlay, MarkerOverlay> = mutableMapOf()
    private val polylines: MutableMap<LineOptions2, PolylineOverlay> = mutableMapOf()
    private val polygons: MutableMap<MapPolygon, PolygonOverlay> = mutableMapOf()
    private val multiPolygons: MutableMap<MapOverlayAttachable, MultiPolygonOverlay> = mutableMapOf()
    private val circles: MutableMap<MapCircle, CircleOverlay> = mutableMapOf()
    private val projectionHandler: ProjectionHandler = ProjectionAdapter(googleMap)
    private val camera: MapDelegate = CameraController(googleMap)
    /**
     * Starts as API so listeners get a defined reason even before the first move-started event
     * arrives.
     */
    private var cameraMoveReason: CameraMoveReason = CameraMoveReason.API

    override fun getOverlayView() = overlayView

    override fun getProjectionHandler() = projectionHandler

    override fun getCamera() = camera

    /**
     * The PolygonOverlayView must be added before setupMap, because the camera-move listener finds
     * it as child index 0.
     */
    init {
        overlayView.addView(PolygonOverlayView(overlayView.context))
        setupMap(googleMap)
    }

    /**
     * Each add* records the pair and returns the same delegate, typed as its options interface, so
     * callers can keep configuring it.
     */
    fun addCircle(googleMapCircle: MapCircle, markerDelegate: CircleOverlay): CircleOptions2 {
        circles[googleMapCircle] = markerDelegate
        return markerDelegate
    }

    fun addMarker(googleMapMarkerDelegate: MapOverlay, markerDelegate: MarkerOverlay): MarkerProperties {
        markers[googleMapMarkerDelegate] = markerDelegate
        return markerDelegate
    }

    fun addMultiPolygon(
        googleMapPolygonDelegate: MapOverlayAttachable,
        polygonDelegate: MultiPolygonOverlay,
    ): FillMultiPolygonOptions {
        multiPolygons[googleMapPolygonDelegate] = polygonDelegate
        return polygonDelegate
    }

    fun addPolygon(googleMapPolygonDelegate: MapPolygon, polygonDelegate: PolygonOverlay): PolygonOptions2 {
        polygons[googleMapPolygonDelegate] = polygonDelegate
        return polygonDelegate
    }

    fun addPolyline(googleMapPolylineDelegate: LineOptions2, polylineDelegate: PolylineOverlay): LineOptions {
        polylines[googleMapPolylineDelegate] = polylineDelegate
        return polylineDelegate
    }

    override fun clearAll() {
        googleMap.clear()
    }

    override fun isMyLocationButtonEnabled(): Boolean {
        return googleMap.isMyLocationEnabled
    }

    override fun isTrafficEnabled(): Boolean {
        return googleMap.isTrafficEnabled
    }

    /**
     * Each remove* only drops the registry entry; for markers this means later clicks on its
     * markers are no longer reported.
     */
    fun removeCircle(marker: MapCircle) {
        circles.remove(marker)
    }

    fun removeMarker(marker: MapOverlay) {
        markers.remove(marker)
    }

    fun removeMultiPolygon(polygon: MapOverlayAttachable) {
        multiPolygons.remove(polygon)
    }

    fun removePolygon(polygon: MapPolygon) {
        polygons.remove(polygon)
    }

    fun removePolyline(polyline: LineOptions2) {
        polylines.remove(polyline)
    }

    override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds2?) {
        // A null argument is passed through as null, which lifts any camera-target restriction.
        googleMap.setLatLngBoundsForCameraTarget(bounds?.let { MapConvertersKt.toLatLngBounds(it) })
    }

    /**
     * Only zoom and scroll gestures are toggled; rotation remains off as set in setupMap.
     */
    override fun setMapTouchEnabled(isEnabled: Boolean) {
        googleMap.uiSettings.apply {
            isZoomGesturesEnabled = isEnabled
            isScrollGesturesEnabled = isEnabled
        }
    }

    @SuppressLint("MissingPermission")
    @Suppress("SwallowedException")
    override fun setMyLocationButtonEnabled(context: Context, enabled: Boolean) {
        // Enabling the location layer throws SecurityException without location permission; the
        // failure is ignored and the layer keeps its previous state.
        runCatching { googleMap.isMyLocationEnabled = enabled }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap.setPadding(left, top, right, bottom)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        googleMap.isTrafficEnabled = enabled
    }

    fun setupMap(map: GoogleMap) {
        // Set the maximum zoom level allowed on the map.
        map.setMaxZoomPreference(19f)
        // Compass and rotation are turned off together, so the map stays north-up.
        map.uiSettings.isCompassEnabled = false

        // Disable rotate gestures.
        map.uiSettings.isRotateGesturesEnabled = false

        // Applies the inherited params after the fixed defaults, so traffic and location come from
        // params.
        applyMapParams(params)

        map.setOnCameraMoveStartedListener { reason ->
            // We know the reason of the last camera move started, so we assign it to the cameraMoveReason variable
            cameraMoveReason = when (reason) {
                // For example, a user pan arrives as REASON_GESTURE and is stored as API_GESTURE;
                // any unrecognised code falls back to API.
                GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> CameraMoveReason.API_GESTURE
                GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> CameraMoveReason.API
                GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> CameraMoveReason.DEVELOPER
                else -> CameraMoveReason.API
            }

            // Subscribers are notified after the field is updated, so they and the later moved,
            // idle and cancelled callbacks all see the same reason.
            onCameraMoveStartedListeners.forEach { it.invoke(cameraMoveReason) }
        }

        map.setOnCameraIdleListener {
            // Idle does not receive its own reason, so it reports the reason of the move that just
            // ended.
            onCameraIdleListeners.forEach { it.invoke(cameraMoveReason) }
        }

        map.setOnCameraMoveListener {
            // Screen positions shift with every camera change, so the fixed coordinates are
            // converted again on each move frame.
            val p = projectionHandler
            // Reproject the overlay polygon and its hole to screen coordinates.
            val overlay = overlayView.getChildAt(0) as? PolygonOverlayView
            // If child 0 is not a PolygonOverlayView, the safe cast yields null and nothing is
            // redrawn, but moved listeners still run.
            overlay?.setupPoints(
                p1 = listOf(
                    p.toScreenLocation(LatLng2(28.391750, 50.660783)),
                    p.toScreenLocation(LatLng2(27.806154, 51.376834)),
                    p.toScreenLocation(LatLng2(26.431785, 53.440724)),
                    p.toScreenLocation(LatLng2(25.703355, 52.449119)),
                    p.toScreenLocation(LatLng2(26.781164, 50.626175)),
                    p.toScreenLocation(LatLng2(27.681893, 49.805823)),
                ),
                p2 = listOf(
                    p.toScreenLocation(LatLng2(27.139633, 51.206693)),
                    p.toScreenLocation(LatLng2(27.153258, 51.377094)),
                    p.toScreenLocation(LatLng2(27.039526, 51.389957)),
                    p.toScreenLocation(LatLng2(27.037500, 51.200811)),
                ),
                holeColor = Color.parseColor("#addbff"),
                polygonColor = Color.parseColor("#5781c1"),
                dp = 24f
            )
            // Fires after the overlay points are updated for this frame.
            onCameraMovedListeners.forEach { it.invoke(cameraMoveReason) }
        }

        map.setOnCameraMoveCanceledListener {
            onCameraMoveCancelledListeners.forEach { it.invoke(cameraMoveReason) }
        }

        map.setOnMapClickListener {
            // Google LatLng values are converted to the library's own type before subscribers see
            // them.
            onClickListeners.forEach { clickListener -> clickListener.invoke(MapConvertersKt.toLatLng(it)) }
        }

        map.setOnMapLongClickListener {
            onLongClickListeners.forEach { clickListener -> clickListener.invoke(MapConvertersKt.toLatLng(it)) }
        }

        map.setOnMarkerClickListener { clickedMarker ->
            markers.forEach {
                // Every registry entry and every marker it added are checked, so a marker shared
                // by several delegates notifies each owner.
                it.value.addedMarkers.forEach { marker ->
                    if (marker == clickedMarker) {
                        notifyAttachmentClicked(it.key)
                    }
                }
            }
            // Returning true consumes the click, which suppresses the default info window and
            // camera centering.
            true
        }
    }

    @SuppressLint("MissingPermission")
    fun applyMapParams(params: MapParams) {
        googleMap.apply {
            // Disable 3D buildings.
            isBuildingsEnabled = false
            // Disable indoor maps.
            isIndoorEnabled = false
            // Enable traffic data if enabled.
            isTrafficEnabled = params.trafficEnabled
            // Same permission guard as setMyLocationButtonEnabled: a SecurityException leaves the
            // location layer unchanged.
            runCatching { isMyLocationEnabled = params.myLocationButtonEnabled }
        }
    }

    /**
     * Called from the marker click listener for each owning attachment, in listener registration
     * order.
     */
    fun notifyAttachmentClicked(attachment: Attachment.DelegatedAttachment<*>) {
        onAttachmentClickedListeners.forEach {
            it.invoke(attachment)
        }
    }
}
