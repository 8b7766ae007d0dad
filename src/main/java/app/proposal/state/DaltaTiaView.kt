/*
 * Drives four DaltaTiaMapBehavior handlers for one proposal. Each view lifecycle, map and timer
 * event is forwarded to every handler in list order. The handler list is built lazily on first use
 * and then reused, so all calls reach the same instances. render does one-time setup on its first
 * call and afterwards only reacts to an accepted proposal. Touch listeners are attached while the
 * object is being constructed.
 */
package app.proposal.state

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.diagnostics.AnalyticsAgent
import app.daltatia.DaltaTiaAcceptLayer
import app.daltatia.DaltaTiaMapBehavior
import app.daltatia.DaltaTiaMapOverlay
import app.daltatia.DaltaTiaPriceView
import app.daltatia.DaltaTiaTagsRenderer
import cartography.MapViewHandler
import app.util.dpToPixel
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.DaltaTia
import taxi.tap30.driver.core.ui.widget.LongPressLoadingButton
import taxi.tap30.driver.rideproposal.ui.widget.RouteArcLine
import app.util.dp
import mapconfig.MapConfig

internal class DaltaTiaView constructor(
    val context: Context,
    val daltaTia: DaltaTia,
    val daltaTiaMapConfig: MapConfig = MapConfig(true, true, true),
    val analyticsAgent: AnalyticsAgent,
    val tagsContainer: LinearLayout,
    val daltaTiaLabelLayoutViewGroup: ViewGroup,
    val routeArcLine: RouteArcLine,
    val proposalOriginDestinationRecyclerView: RecyclerView,
    val markerContainer: ViewGroup,
    val priceTextView: TextView,
    val showDestOriginButton: TextView,
    val daltaTiaTouchHelper: View,
    val daltaTiaTouchListener: () -> Unit,
    val daltaTiaAcceptButton: LongPressLoadingButton,
    val daltaTiaAcceptButtonClickListener: () -> Unit) {

    /**
     * Guards the one-time setup in render and is never reset, so create and onTimerStarted reach
     * the handlers at most once per instance, even after dispose.
     */
    private var bound = false

    /**
     * The order of this list is the order in which every event is dispatched to the handlers.
     */
    private val handlers: Lazy<ArrayList<DaltaTiaMapBehavior>> = lazy {
        arrayListOf(DaltaTiaAcceptLayer(daltaTia, daltaTiaAcceptButton, daltaTiaAcceptButtonClickListener),
            DaltaTiaPriceView(daltaTia, priceTextView, proposalOriginDestinationRecyclerView),
            DaltaTiaMapOverlay(context, daltaTia, daltaTiaLabelLayoutViewGroup, routeArcLine, showDestOriginButton, markerContainer),
            DaltaTiaTagsRenderer(daltaTia, tagsContainer))
    }

    init {
        // Runs during construction, so the listeners are in place before any render or map
        // callback.
        bindListeners()
    }

    fun bindListeners() {
        daltaTiaAcceptButton.onButtonTouched = {
            analyticsAgent.reportTouchedDaltaTiaButton()
        }
        daltaTiaTouchHelper.setOnTouchListener { _, _ ->
            daltaTiaTouchListener()
            // Returning false leaves the touch unconsumed, so the helper view's normal touch
            // handling still runs after the callback.
            false
        }
    }

    fun getHandlers(): ArrayList<DaltaTiaMapBehavior> {
        return handlers.value
    }

    fun render(daltaTiaViewState: DaltaTiaViewModel.DaltaTiaViewState) {
        if (!bound) {
            bound = true
            // create reaches the handlers before onTimerStarted, and both happen before the status
            // check below on that first render.
            notifyProposalCreated(daltaTiaViewState.daltaTia, daltaTiaViewState.driverLocation.tap30Location,
                daltaTiaViewState.isShowingOriginInDaltaTia)
            notifyTimerStarted(daltaTiaViewState.remainingProposalTime())
        }
        when (val finalStatus = daltaTiaViewState.status) {
            // Only a successful finalization is handled; the other states are ignored.
            is AcceptedProposal -> finalStatus.finalizationStatus
                .fold({
                    // This has no guard, so every render carrying this status and taking this fold
                    // branch calls onRideAccept again.
                    getHandlers().forEach {
                        it.onRideAccept()
                    }
                }, {}, { _, _ -> })
        }
    }

    fun dispose() {
        getHandlers().forEach {
            it.onViewDestroyed()
        }
    }

    fun onMapInitialized(map: MapViewHandler, shouldPadCamera: Boolean) {
        if (daltaTiaMapConfig.showDestinationLabel) {
            map.camera.setMaxZoomPreference(20f)
            // post defers the padding to a later main-thread message, after pending layout, so the
            // heights read are measured values rather than zero. For example, a 100px button plus
            // a 64px offset gives 164px of top padding.
            showDestOriginButton.post {
                if (shouldPadCamera) {
                    map.setPadding(
                        8.dp.toInt(),
                        showDestOriginButton.height + 32.dpToPixel,
                        8.dp.toInt(),
                        daltaTiaAcceptButton.height + 24.dpToPixel)
                }
            }
        }
        getHandlers().forEach {
            it.onMapInitialized(map, daltaTiaMapConfig)
        }
        // Because this runs after the handlers' onMapInitialized, it takes precedence over any
        // touch setting they apply.
        if (!daltaTiaMapConfig.isMovable) {
            // disable any drags and gestures for the map
            map.setMapTouchEnabled(false)
        }
    }

    fun onMapReady(map: MapViewHandler) {
        getHandlers().forEach {
            it.onMapPositionReady(map, daltaTiaMapConfig)
        }

        map.addOnMoveChangedListener {
            // Only the zoom level is passed on, read fresh on each move event.
            val cameraPosition = map.cameraPosition.zoom
            getHandlers().forEach { handler ->
                handler.onCameraMoved(map, cameraPosition, daltaTiaMapConfig)
            }
        }
    }

    fun update(daltaTiaViewState: DaltaTiaViewModel.DaltaTiaViewState) {
        // update is identical to render, so calling it first also triggers the one-time setup.
        render(daltaTiaViewState)
    }

    fun notifyTimerStarted(duration: Long) {
        getHandlers().forEach {
            it.onTimerStarted(duration)
        }
    }

    fun notifyProposalCreated(daltaTia: DaltaTia,
                              ownerLocation: Location,
                              isOnOriginState: Boolean) {
        getHandlers().forEach {
            it.create(ownerLocation, analyticsAgent, isOnOriginState, daltaTiaMapConfig)
        }
    }
}
