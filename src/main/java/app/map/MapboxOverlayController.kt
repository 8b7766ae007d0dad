/*
 * Adapts a MapboxMap and its Style to the MapViewHandler contract. Construction configures the map
 * UI and registers Mapbox click, long-click and camera listeners, which forward events to listener
 * lists held by the base class. addSourceLayer and removeSourceLayer keep a z-ordered list of
 * layer ids, plus sets of source and image ids, in step with what the style holds. The click
 * handler queries only those layers and matches the rendered features it finds against the
 * per-marker feature lists to decide which overlay was tapped. The reason recorded when a camera
 * move starts is passed to the later move, idle and cancel callbacks.
 */
package app.map

import app.location.LocationPermissions
import app.map.annotation.CircleAnnotation
import app.map.annotation.LineAnnotation
import app.map.annotation.MultiPolygonAnnotation
import app.map.annotation.PolygonAnnotation
import cartography.CameraMoveReason
import cartography.LatLngBounds2
import cartography.MapParams
import cartography.MapViewHandler
import cartography.Padding
import cartography.ProjectionHandler
import cartography.ViewAttachmentHandler
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.view.View
import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source
import com.zalrerex.cartographer.CartographerOverlayView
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

class MapboxOverlayController(
  private val mapboxMap: MapboxMap,
  val style: Style,
  private val overlayView: CartographerOverlayView,
  params: MapParams = MapParams(),
) : MapViewHandler(params) {

  /**
   * Feature lists per marker overlay; the map click handler compares rendered feature ids against
   * these to find the tapped overlay.
   */
  private val markerFeatures: MutableMap<MapOverlay, List<Feature>> = mutableMapOf()

  /**
   * Polygon geometry per attachment, set by addPolygon and dropped by removePolygon; the other
   * geometry maps below follow the same add and remove pairing.
   */
  private val polygonFeatures: MutableMap<MapPolygon, Polygon> = mutableMapOf()

  private val multiPolygonFeatures: MutableMap<MapOverlayAttachable, MultiPolygon> = mutableMapOf()

  private val polylineFeatures: MutableMap<LineOptions2, List<Feature>> = mutableMapOf()

  private val circleFeatures: MutableMap<MapCircle, Polygon> = mutableMapOf()

  /**
   * Ids of sources added through addSourceLayer; clearAll removes each of them from the style.
   */
  private val addedSourceIds = mutableSetOf<String>()
  /**
   * Pairs of z-index and layer id in ascending z-index order; each change builds a new list and
   * replaces this one, and its ids are the layers queried on click.
   */
  private var addedLayerIds = listOf<Pair<Float, String>>()
  private val addedImageIds = mutableSetOf<String>()

  private val projectionHandler: ProjectionHandler = MapProjector(mapboxMap, style)

  /**
   * Reported by isTrafficEnabled; setTrafficEnabled stores it without calling mapboxMap.
   */
  private var trafficEnabled: Boolean = false

  private val camera: CameraController = CameraController(mapboxMap, style)

  override fun getOverlayView() = overlayView

  override fun getProjectionHandler() = projectionHandler

  override fun isTrafficEnabled() = trafficEnabled

  override fun setTrafficEnabled(trafficEnabled: Boolean) {
    this.trafficEnabled = trafficEnabled
  }

  override fun getCamera() = camera

  /**
   * True only when the location component is both activated and enabled.
   */
  override fun isMyLocationButtonEnabled() =
    mapboxMap.locationComponent.isLocationComponentActivated && mapboxMap.locationComponent.isLocationComponentEnabled

  /**
   * Lint is suppressed because the permission check on the next line guards the location calls.
   */
  @SuppressLint("MissingPermission")
  override fun setMyLocationButtonEnabled(context: Context, enabled: Boolean) {
    // Without location permissions the call changes nothing, whatever enabled is.
    if (LocationPermissions.areLocationPermissionsGranted(context)) {
      if (enabled) {
        val locationComponentOptions = LocationComponentOptions
          .builder(context)
          .elevation(0f)
          .accuracyAlpha(0.4f)
          .accuracyColor(Color.parseColor("#c6dafb"))
          .build()

        val locationComponentActivationOptions =
          LocationComponentActivationOptions
            .builder(context, style)
            .locationComponentOptions(locationComponentOptions)
            .build()

        mapboxMap.locationComponent.activateLocationComponent(locationComponentActivationOptions)
      }
      // Enabling always follows the activation above; disabling is applied only to a component
      // that was already activated, so a never-activated component is left alone.
      if (enabled || mapboxMap.locationComponent.isLocationComponentActivated) {
        mapboxMap.locationComponent.isLocationComponentEnabled = enabled
      }
    }
  }

  init {
    // Caps zoom at 19 and hides compass, logo and attribution; rotation gestures stay off, and
    // setMapTouchEnabled never turns them back on.
    mapboxMap.setMaxZoomPreference(19.0)
    mapboxMap.uiSettings.isCompassEnabled = false
    mapboxMap.uiSettings.isLogoEnabled = false
    mapboxMap.uiSettings.isAttributionEnabled = false
    mapboxMap.uiSettings.isRotateGesturesEnabled = false
    mapboxMap.locationComponent.isLocationComponentActivated
    // Hit-test a small box around the tapped point against the added layers to find clicked markers.
    mapboxMap.addOnMapClickListener { point ->
      val screenPoint = mapboxMap.projection.toScreenLocation(point)
      // A 20-pixel square centred on the tap, for example a tap at (100, 200) gives the box (90,
      // 190) to (110, 210).
      val rect = RectF(
        (screenPoint.x - 10), (screenPoint.y - 10),
        (screenPoint.x + 10), (screenPoint.y + 10),
      )
      val features = mapboxMap.queryRenderedFeatures(rect, *addedLayerIds.map { it.second }.toTypedArray())
      var matched = false
      if (features.isNotEmpty()) {
        // Every rendered feature is checked against every marker, so a marker with two matching
        // features in the box has its listeners called twice.
        features.forEach { feature ->
          markerFeatures.forEach { (marker, features) ->
            if (features.any { it.id() == feature.id() }) {
              matched = true
              onAttachmentClickedListeners.forEach { it(marker) }
            }
          }
        }
        // The listener returns true only when some marker matched a rendered feature in the box.
        matched
      } else {
        false
      }
    }
    // Unknown Mapbox reason codes fall back to API, the same as an API animation.
    mapboxMap.addOnCameraMoveStartedListener { reason ->
      cameraMoveReason = when (reason) {
        MapboxMap.OnCameraMoveStartedListener.REASON_API_GESTURE -> CameraMoveReason.API_GESTURE
        MapboxMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> CameraMoveReason.DEVELOPER
        MapboxMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> CameraMoveReason.API
        else -> CameraMoveReason.API
      }
      onCameraMoveStartedListeners.forEach {
        it(cameraMoveReason)
      }
    }
    // Move, idle and cancel events carry the reason stored by the last move-started event.
    mapboxMap.addOnCameraMoveListener {
      onCameraMovedListeners.forEach {
        it(cameraMoveReason)
      }
    }
    mapboxMap.addOnCameraIdleListener {
      onCameraIdleListeners.forEach {
        it(cameraMoveReason)
      }
    }
    mapboxMap.addOnCameraMoveCancelListener {
      onCameraMoveCancelledListeners.forEach {
        it(cameraMoveReason)
      }
    }
    // Consumes the long click whenever at least one listener is registered, even if none acted on
    // it.
    mapboxMap.addOnMapLongClickListener { point ->
      onLongClickListeners.forEach { it(point.toLatLng()) }
      onLongClickListeners.isNotEmpty()
    }
    mapboxMap.addOnMapClickListener { point ->
      onClickListeners.forEach { it(point.toLatLng()) }
      onClickListeners.isNotEmpty()
    }
  }

  /**
   * Initialized after the init block in declaration order; the lambdas registered there only read
   * or write it once map events arrive.
   */
  private var cameraMoveReason = CameraMoveReason.API

  /**
   * Resets only layer and source bookkeeping; the feature maps and addedImageIds keep their
   * entries.
   */
  override fun clearAll() {
    addedLayerIds.forEach { style.safeRemoveLayer(it.second) }
    addedSourceIds.forEach { style.safeRemoveSource(it) }
    addedLayerIds = mutableListOf()
    addedSourceIds.clear()
  }

  /**
   * A second call for the same overlay replaces its features; a null feature list is stored as
   * empty, so the overlay can never match a click.
   */
  fun addMarker(mapOverlay: MapOverlay, annotation: SymbolMarker): MarkerProperties {
    markerFeatures[mapOverlay] = annotation.features.features().orEmpty()
    return annotation
  }

  fun addCircle(mapAttachment: MapCircle, annotation: CircleAnnotation): CircleOptions2 {
    circleFeatures[mapAttachment] = annotation.polygon
    return annotation
  }

  fun addPolygon(mapAttachment: MapPolygon, annotation: PolygonAnnotation): PolygonOptions2 {
    polygonFeatures[mapAttachment] = annotation.polygon
    return annotation
  }

  fun addMultiPolygon(mapAttachment: MapOverlayAttachable, annotation: MultiPolygonAnnotation): FillMultiPolygonOptions {
    multiPolygonFeatures[mapAttachment] = annotation.multiPolygon
    return annotation
  }

  fun addPolyline(mapAttachment: LineOptions2, annotation: LineAnnotation): LineOptions {
    polylineFeatures[mapAttachment] = annotation.features.features().orEmpty()
    return annotation
  }

  /**
   * Removal touches only the bookkeeping map; style layers and sources go through
   * removeSourceLayer.
   */
  fun removePolygon(polygon: MapPolygon) {
    polygonFeatures.remove(polygon)
  }

  fun removeMultiPolygon(multiPolygon: MapOverlayAttachable) {
    multiPolygonFeatures.remove(multiPolygon)
  }

  fun removePolyline(polyline: LineOptions2) {
    polylineFeatures.remove(polyline)
  }

  fun removeMarker(mapOverlay: MapOverlay) {
    markerFeatures.remove(mapOverlay)
  }

  fun removeCircle(circle: MapCircle) {
    circleFeatures.remove(circle)
  }

  // Layers are kept ordered by z-index: a new layer goes above the last one with a lower or equal
  // z-index, otherwise below the lowest one.
  internal fun addSourceLayer(source: Source, layer: Layer, zIndex: Float, iconPair: Pair<String, Bitmap>?) {
    addedSourceIds.add(source.id)
    val zin = zIndex to layer.id
    // With list [(0,a),(1,b),(2,c)] and zIndex 1, indexA is 1, so the layer goes above b and the
    // list becomes [(0,a),(1,b),(1,new),(2,c)]; equal z-indexes stack in insertion order.
    val indexA = addedLayerIds.indexOfLast { it.first <= zIndex }
    if (indexA >= 0) {
      val need = addedLayerIds[indexA]
      style.addLayerAbove(layer, need.second)
      addedLayerIds = addedLayerIds.toMutableList().also { it.add(indexA + 1, zin) }
    } else {
      // The list is sorted, so this is its head; zIndex -1 with the list above puts the layer
      // below a, and an empty list adds it on top of the style.
      val indexB = addedLayerIds.minByOrNull { it.first }
      if (indexB != null) {
        style.addLayerBelow(layer, indexB.second)
      } else {
        style.addLayer(layer)
      }
      // The new lowest layer heads the list, which stays ordered by z-index.
      addedLayerIds = listOf(zin) + addedLayerIds
    }
    if (iconPair != null) {
      addedImageIds.add(iconPair.first)
      style.addImage(iconPair.first, iconPair.second)
    }
    // The source is added only after its layer and any icon.
    style.addSource(source)
  }

  internal fun removeSourceLayer(sourceId: String, layerId: String, iconId: String?) {
    addedSourceIds.remove(sourceId)
    // Only the first entry with this layer id is removed from the order list.
    val index = addedLayerIds.indexOfFirst { it.second == layerId }
    if (index >= 0) {
      addedLayerIds = addedLayerIds.toMutableList().also { ll ->
        ll.removeAt(index)
      }
    }
    if (iconId != null) {
      addedImageIds.remove(iconId)
      style.safeRemoveImage(iconId)
    }
    // Layer and source leave the style even when the id was not in the tracked lists.
    style.safeRemoveLayer(layerId)
    style.safeRemoveSource(sourceId)
  }

  /**
   * Padding is stored in the camera controller and applied to the map at once.
   */
  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    camera.setPadding(Padding(left, top, right, bottom))
    mapboxMap.moveCamera(CameraUpdateFactory.paddingTo(left.toDouble(), top.toDouble(), right.toDouble(), bottom.toDouble()))
  }

  /**
   * Toggles zoom and scroll only; rotation stays as init left it.
   */
  override fun setMapTouchEnabled(enabled: Boolean) {
    mapboxMap.uiSettings.isZoomGesturesEnabled = enabled
    mapboxMap.uiSettings.isScrollGesturesEnabled = enabled
  }

  override fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds2?) {
    // A null bounds is passed to Mapbox as null.
    mapboxMap.setLatLngBoundsForCameraTarget(bounds?.toLatLngBounds())
  }

  /**
   * Each call returns a new handler; views are added to and removed from overlayView.
   */
  override fun getCustomViewAttachmentHandler(): ViewAttachmentHandler = object : ViewAttachmentHandler {
    override fun addView(view: View) {
      overlayView.addView(view)
    }

    override fun removeView(view: View) {
      overlayView.removeView(view)
    }
  }
}
