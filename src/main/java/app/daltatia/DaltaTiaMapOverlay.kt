/*
 * Draws a DaltaTia proposal on a map and steers its camera. onInitialize builds the layer list
 * from the MapConfig: an optional ETA label, then markers, then the route. The camera, map-ready
 * and position-ready callbacks run the base behavior first and then forward to every layer with
 * the current isShowingOrigin flag. The camera is first centred between origin and last
 * destination, then fitted to the route once the position is ready. After that, label taps switch
 * between an origin-and-driver view and an origin-and-destinations view, each animated after
 * layout.
 */
package app.daltatia

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.getDpToPixel
import app.map.toLatLng
import cartography.CameraUpdate2 as CameraUpdate
import cartography.LatLng2 as LatLng
import cartography.LatLngBounds2 as LatLngBounds
import cartography.MapViewHandler
import cartography.Padding
import mapconfig.MapConfig
import quaravan.EtaLabelOverlay
import quaravan.MapOverlay
import quaravan.MarkerOverlay
import quaravan.RouteOverlay
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.rideproposal.R
import taxi.tap30.driver.rideproposal.ui.widget.RouteArcLine
import app.util.getDp

internal class DaltaTiaMapOverlay(
    private val context: Context,
    private val daltaTia: DaltaTia,
    private val daltaTiaLabelLayoutViewGroup: ViewGroup,
    private val routeArcLine: RouteArcLine,
    private val showDestOriginTextView: TextView,
    private val markerContainer: ViewGroup
) : DaltaTiaMapBehavior(daltaTia) {

  /**
   * Layers are added only in onInitialize, so callbacks before it reach none; list order (ETA
   * label, markers, route) is the order every callback is forwarded in.
   */
  private val layers = mutableListOf<MapOverlay>()
  /**
   * Starting at construction time means label taps within the first 800 ms are ignored too.
   */
  private var lastToggleTime = System.currentTimeMillis()

  /**
   * Called only when showDestinationLabel is on; sets a rounded background in the label color,
   * then the text and icon for the current side.
   */
  private fun updateLabel() {
    showDestOriginTextView.context?.let {
      showDestOriginTextView.background =
          createRoundedBackground(ContextCompat.getColor(it, R.color.daltatia_textview_showdestorigin))
    }

    updateLabelText()
  }

  private fun updateLabelText() {
    // The label offers the side not being shown: the destination string and flag icon while the
    // origin is shown, otherwise the origin string and profile icon.
    if (isShowingOrigin) {
      showDestOriginTextView.text = showDestOriginTextView.resources?.getString(R.string.daltatia_textview_showdestination)
      showDestOriginTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.finish_flag_w, 0)
    } else {
      showDestOriginTextView.text = showDestOriginTextView.resources?.getString(R.string.daltatia_textview_showorigin)
      showDestOriginTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.profile_w, 0)
    }
  }

  override fun onCameraMoved(map: MapViewHandler, zoom: Float, daltaTiaMapConfig: MapConfig) {
    super.onCameraMoved(map, zoom, daltaTiaMapConfig)

    // The label is re-hidden on every camera move while the config turns it off, not just once.
    if (!daltaTiaMapConfig.showDestinationLabel) showDestOriginTextView.visibility = View.GONE

    layers.forEach { it.onCameraMoved(map, zoom, isShowingOrigin) }
  }

  override fun onInitialize(daltaTiaMapConfig: MapConfig) {
    if (daltaTiaMapConfig.showEta) {
      layers.add(EtaLabelOverlay(daltaTia, daltaTiaLabelLayoutViewGroup))
    }

    // Markers and route are always added, each given driverLocation as it is at this moment.
    layers.add(MarkerOverlay(context, markerContainer, daltaTia, driverLocation))

    layers.add(RouteOverlay(daltaTia, driverLocation, routeArcLine))

    if (daltaTiaMapConfig.showDestinationLabel){
      updateLabel()
    }
    // Layers are initialized only after the whole list is built.
    layers.forEach { it.onInitialize() }
  }

  override fun onMapInitialized(
      map: MapViewHandler,
      daltaTiaMapConfig: MapConfig
  ) {
    super.onMapInitialized(map, daltaTiaMapConfig)
    // Runs before the layers get onMapInitialized, so they see the camera already centred.
    zoomToRouteMidpoint(map)
    layers.forEach { it.onMapInitialized(map, isShowingOrigin) }
  }

  override fun onMapPositionReady(map: MapViewHandler, daltaTiaMapConfig: MapConfig) {
    super.onMapPositionReady(map, daltaTiaMapConfig)
    // driverLocation must be non-null by now; the !! throws otherwise.
    fitRouteBounds(map, driverLocation!!)
    // The toggle listener is set only here, so label taps before the position is ready do nothing.
    showDestOriginTextView.setOnClickListener { toggleShowingOrigin(map) }
    if (!daltaTiaMapConfig.showDestinationLabel) showDestOriginTextView.visibility = View.GONE
    if (!daltaTiaMapConfig.showDestinationLabel) showDestOriginTextView.visibility = View.GONE
    layers.forEach { it.onMapPositionReady(map, isShowingOrigin) }
  }

  override fun onViewDestroyed() {
    showDestOriginTextView.setOnClickListener(null)
    layers.forEach { it.onViewDestroyed() }
    super.onViewDestroyed()
  }

  private fun toggleShowingOrigin(map: MapViewHandler) {
    // Throttle example: with lastToggleTime at 10000 ms, a tap at 10700 is ignored, while one at
    // 10801 flips the flag and resets the time to 10801.
    if (System.currentTimeMillis() > lastToggleTime + 800) {
      lastToggleTime = System.currentTimeMillis()
      isShowingOrigin = !isShowingOrigin
      updateLabelText()
      moveCameraAfterLayout(map, driverLocation!!, isShowingOrigin)
    }
  }

  private fun createRoundedBackground(color: Int): GradientDrawable =
      GradientDrawable().apply {
        cornerRadius = getDpToPixel(24).toFloat()
        setColor(color)
      }

  private fun zoomToRouteMidpoint(map: MapViewHandler) {
    val mapOrigin = daltaTia.origin.location.toLatLng()
    val mapDestination = daltaTia.destinations.last().location.toLatLng()
    // Top and bottom padding leave room for the label's height plus 24 dp and 32 dp; before the
    // label is laid out its height is 0, so only the dp margins apply.
    val mt = showDestOriginTextView.height + getDpToPixel(24)
    val mb = showDestOriginTextView.height + getDpToPixel(32)
    map.setPadding(
        getDp(8).toInt(),
        mt,
        getDp(8).toInt(),
        mb
    )
    // Example: origin (35.70, 51.40) and last destination (35.80, 51.50) give a centre of (35.75,
    // 51.45) at zoom 13; intermediate destinations play no part.
    map.camera.move(
        CameraUpdate.newLatLngZoom(
            LatLng(
                (mapOrigin.latitude + mapDestination.latitude) / 2,
                (mapOrigin.longitude + mapDestination.longitude) / 2
            ), 13f
        )
    )
  }

  private fun fitRouteBounds(
      map: MapViewHandler,
      driverLocation: Location
  ) {
    // The bounds always include the origin, then the driver in origin mode or every destination
    // otherwise.
    val origin = daltaTia.origin.location.toLatLng()
    val boundsBuilder = LatLngBounds.LatLngBoundsBuilder()
        .including(origin)
    if (isShowingOrigin) {
      boundsBuilder.including(driverLocation.toLatLng())
    } else {
      daltaTia.destinations.map { it.location.toLatLng() }
          .forEach { boundsBuilder.including(it) }
    }

    val bounds = boundsBuilder.build()
    map.camera.move(
        CameraUpdate.newLatLngBounds(
            bounds, Padding(
            getDp(16).toInt(),
            getDp(20).toInt(),
            getDp(16).toInt(),
            getDp(16).toInt()
        )
        )
    )
  }

  private fun moveCameraAfterLayout(map: MapViewHandler, driverLocation: Location, showOrigin: Boolean) {
      with(showDestOriginTextView) {
        // Posted to the label's queue so its height is read after the new text is laid out;
        // margins here are 32 dp top and 24 dp bottom, the reverse of zoomToRouteMidpoint.
        post {
          val mt = showDestOriginTextView.height + getDpToPixel(32)
          val mb = showDestOriginTextView.height + getDpToPixel(24)
          if (showOrigin) {
            animateToOriginAndDriver(map, mt, mb, driverLocation)
          } else {
            animateToRouteBounds(map, mt, mb)
          }
        }
      }
  }

  private fun animateToOriginAndDriver(
      map: MapViewHandler,
      mt: Int,
      mb: Int,
      driverLocation: Location
  ) {
    isShowingOrigin = true
    map.setPadding(
        getDp(8).toInt(),
        mt,
        getDp(8).toInt(),
        mb
    )
    LatLngBounds.LatLngBoundsBuilder().apply {
      including(daltaTia.origin.location.toLatLng())
      including(driverLocation.toLatLng())
      // runCatching drops any exception from building the bounds or starting the animation;
      // animateToRouteBounds has no such guard.
      kotlin.runCatching {
        map.camera.animate(
            CameraUpdate.newLatLngBounds(
                build(),
                Padding(getDp(56).toInt(), 0, getDp(56).toInt(), 0)
            ), 200
        )
      }
    }
  }

  private fun animateToRouteBounds(
      map: MapViewHandler,
      mt: Int,
      mb: Int
  ) {
    isShowingOrigin = false
    map.setPadding(
        getDp(8).toInt(),
        mt,
        getDp(8).toInt(),
        mb
    )
    LatLngBounds.LatLngBoundsBuilder().apply {
      including(daltaTia.origin.location.toLatLng())
      daltaTia.destinations.forEach { including(it.location.toLatLng()) }
      // A 200 ms animation with 56 dp side padding added to the map padding set just above.
      map.camera.animate(
          CameraUpdate.newLatLngBounds(
              build(),
              Padding(getDp(56).toInt(), 0, getDp(56).toInt(), 0)
          ), 200
      )
    }
  }

}
