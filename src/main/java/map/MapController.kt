/*
 * Hosts a map fragment in an activity container for a Conductor controller, tracks camera movement
 * and queues map work until the map exists. addMapFragment reuses the fragment found by tag or
 * creates one, then resolves initialPromise when the map is initialized and promise when it is
 * ready; the ready step also registers the camera listeners. Public methods wrap their work in
 * MapDeferredAction objects that run through deferred or deferredOnInitialLoad, once the matching
 * promise resolves. postDestroyView unregisters the listeners, resets both promises and removes
 * the fragment, and needsMapFragment tells the next attach to add the fragment again.
 */
package map

import cartography.Attachment
import overlay.MapOverlay
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import app.base2.BaseController
import app.callback.FinishCallback
import app.callback.EmptyCallbacks.emptyCallback
import app.util.defaultUiSettingsConfig
import app.util.iranLatlngBounds
import app.util.plus
import app.util.setupDriverMap
import app.util.toLocation
import cartography.CameraMoveReason
import cartography.CameraUpdate2
import cartography.LatLng2
import cartography.LatLngBounds2
import cartography.MapAnimationCallback
import cartography.MapViewHandler
import cartography.Padding
import com.bluelinelabs.conductor.Controller
import com.google.android.gms.maps.GoogleMap
import com.zalrerex.cartographer.MapFragment
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.MapStyle
import taxi.tap30.driver.core.utils.Promise

/**
 * General mutual methods and shared stuff goes here
 */
open class MapController(
        private val mapStyle: MapStyle,
        private val tag: String,
        @IdRes private val containerId: Int) : BaseController() {

    companion object {
        /**
         * Camera position applied when the map is first initialized: a fixed target at zoom 11,
         * moved to without animation by InitialCameraAction.
         */
        val defaultCameraUpdate = CameraUpdate2.newLatLngZoom(LatLng2(35.6892, 51.3890), 11.0f)
    }

    /**
     * Both listener lists receive the current zoom and are cleared in postDestroyView, so
     * listeners must be added again for each new view.
     */
    val cameraIdleListeners = mutableListOf<OnCameraIdleListener>()
    val cameraMoveListeners = mutableListOf<OnCameraMoveListener>()

    /**
     * Invoked whenever a camera move starts with reason API_GESTURE.
     */
    var onMapTouched: (() -> Unit)? = null

    /**
     * Reason of the most recent camera move start; only cameraMoveStartedListener writes it.
     */
    var currentCameraMove: CameraMoveReason = CameraMoveReason.API_GESTURE
        private set

    /**
     * Last camera target seen by moveChangedListener; idleListener does nothing while it is null,
     * so an idle event before any reported move is dropped.
     */
    private var lastTarget: LatLng2? = null

    /* use for safe calls on map */
    var promise = Promise<MapViewHandler>()
    /**
     * Resolved from onInitialized, which is earlier than onReady, so deferredOnInitialLoad can run
     * while googleMap is still null. postDestroyView resets both promise and initialPromise.
     */
    var initialPromise = Promise<MapViewHandler>()

    /**
     * Sets cameraMoving so that idleListener notifies once for this move; only API_GESTURE starts
     * call onMapTouched.
     */
    private val cameraMoveStartedListener: (CameraMoveReason) -> Unit = { reason: CameraMoveReason ->
        cameraMoving = true
        currentCameraMove = reason
        when (reason) {
            CameraMoveReason.API_GESTURE -> onMapTouched?.invoke()
        }
    }

    /**
     * Fires the idle listeners at most once per move start, because cameraMoving is cleared here
     * and only set again by the next move start.
     */
    private val idleListener = { _: CameraMoveReason ->
        if (cameraMoving && lastTarget != null) {
            deferred(NotifyCameraIdleAction)
            cameraMoving = false
        }
    }

    /**
     * Registered so attachment clicks have a handler; it ignores every attachment.
     */
    private val attachmentClickedListener = NoopMarkerListener()

    /**
     * The trailing Unit makes this lambda return Unit whatever promise.then returns.
     */
    private val moveChangedListener = { _: CameraMoveReason ->
        promise.then { googleMap ->
            lastTarget = googleMap.cameraPosition.target
            cameraMoveListeners.forEach { it.onCameraMove(googleMap.cameraPosition.zoom) }
        }; Unit
    }

    /**
     * True from a camera move start until the next idle event that sends notifications.
     */
    private var cameraMoving = false

    /**
     * Gates addMapFragment: true at first and after a fragment is removed, false after an add
     * attempt that throws nothing or from preDestroy. Repeated attach and change callbacks
     * therefore add the fragment only once.
     */
    private var needsMapFragment = true

    /**
     * Assigned in onReady and cleared in postDestroyView; between those points,
     * getLocationFromScreen returns null.
     */
    internal var googleMap: MapViewHandler? = null

    /**
     * Taken from the application context in postCreateView, which must run before addMapFragment
     * and initializeMap read it.
     */
    lateinit var context: Context

    fun addOnCameraIdleListener(onCameraIdleListener: OnCameraIdleListener) {
        cameraIdleListeners.add(onCameraIdleListener)
    }

    fun addOnCameraMoveListener(onCameraMoveListener: OnCameraMoveListener) {
        cameraMoveListeners.add(onCameraMoveListener)
    }

    /**
     * Does nothing when the activity is not an AppCompatActivity or no fragment has the tag; any
     * exception is swallowed.
     */
    fun removeMapFragment(controller: Controller) {
        try {
            (controller.activity as? AppCompatActivity)?.run {
                val fragment = supportFragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    needsMapFragment = true
                    // Committed synchronously so that the fragment is gone before a later add in
                    // the same lifecycle pass.
                    supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                }
            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * Places the fragment in containerId synchronously, then registers the callbacks that
     * configure the map and resolve both promises.
     */
    fun addMapFragment(controller: Controller) {
        if (needsMapFragment) {
            try {
                (controller.activity as? AppCompatActivity)?.run {
                    (supportFragmentManager.findFragmentByTag(tag) as? MapFragment
                            ?: MapFragment()).let {
                        supportFragmentManager.beginTransaction().replace(containerId, it, tag).commitNowAllowingStateLoss()

                        // configure the map
                        it.setupDriverMap(context, mapStyle)

                        // Registered before the resolver below, so the default camera is set up
                        // before the actions queued through deferredOnInitialLoad run.
                        it.onInitialized(InitialCameraAction)
                        it.onInitialized { map -> initialPromise.resolve(map) }

                        it.onReady { map ->
                            googleMap = map

                            // Keeps the camera target inside iranLatlngBounds.
                            map.setLatLngBoundsForCameraTarget(iranLatlngBounds)

                            // allow the locations button
                            initializeMap()

                            // Deferred actions run from this point on, after initializeMap has
                            // configured the map.
                            promise.resolve(map)

                            // add listeners
                            map.addOnMoveChangedListener(moveChangedListener)
                            map.addOnCameraMoveStartedListener(cameraMoveStartedListener)
                            map.addOnIdleListener(idleListener)
                            map.addOnAttachmentClickedListener(attachmentClickedListener)
                        }
                    }
                }

                // Set even when the activity cast fails; if an exception is thrown, this line is
                // skipped and the flag stays true, so the next lifecycle callback tries again.
                needsMapFragment = false
            } catch (ex: Throwable) {
            }
        }
    }

    /**
     * Runs once initialPromise resolves. A zoom is applied only when it zooms in: with current
     * zoom 14, zoom 12 keeps 14 through newLatLng, while zoom 16 moves to 16. Current zoom falls
     * back to 0 while googleMap is still null, so any positive zoom is applied then.
     */
    fun animateTo(
            latLng: LatLng2,
            zoom: Float? = null,
            callback: MapAnimationCallback? = null,
            animate: Boolean = true,
            reset: Boolean = false) {
        deferredOnInitialLoad { controller, map ->
            val cameraUpdate = zoom?.let { zoomValue ->
                val currentZoom = controller.googleMap?.cameraPosition?.zoom ?: 0.0f

                if (zoomValue > currentZoom) {
                    CameraUpdate2.newLatLngZoom(latLng, zoomValue)
                } else {
                    CameraUpdate2.newLatLng(latLng)
                }

            } ?: CameraUpdate2.newLatLng(latLng)

            // With reset, a no-op is also queued on the ready promise.
            if (reset) {
                controller.runWhenReady()
            }

            // animate
            var composeCallback: MapAnimationCallback = emptyCallback()
            if (callback != null) {
                composeCallback = composeCallback.plus(callback)
            }

            // Without reset, the caller's callback is used as is; with reset, a FinishCallback is
            // added that applies the default UI settings again when the animation ends.
            map.camera.animate(
                    update = cameraUpdate,
                    callback = composeCallback.takeIf { reset.not() }
                            ?: composeCallback.plus(object : FinishCallback() {

                                // Captured when the callback is built, so finally_ uses the map
                                // from that moment even if googleMap is cleared later.
                                val cachedView = controller.googleMap

                                override fun finally_() {
                                    cachedView?.let {
                                        controller.applyUiSettings(it)
                                    }
                                }

                            }))
        }
    }


    /**
     * Runs after the map is ready and passes the camera target converted to a Location.
     */
    fun centerOfMap(callback: (Location) -> Unit) {
        deferred(CenterCallback(callback))
    }

    fun clearMap() {
        deferred(ClearMapAction)
    }

    /**
     * Runs the block with the map from the ready promise, which resolves in onReady.
     */
    fun deferred(block: MapDeferredAction) {
        promise.then { googleMap ->
            block(this, googleMap)
        }
    }

    /**
     * The initial promise resolves before onReady, so blocks run here should use the map argument,
     * because controller.googleMap may still be null.
     */
    fun deferredOnInitialLoad(block: MapDeferredAction) {
        initialPromise.then {
            block(this, it)
        }
    }

    fun getLocationFromScreen(point: Point): LatLng2? =
            googleMap?.projectionHandler?.fromScreenLocation(point)

    /**
     * Called from onReady after googleMap is assigned and needs context set; subclasses can
     * override it to extend the setup.
     */
    open fun initializeMap() {
        googleMap!!.setMyLocationButtonEnabled(context, true)
    }

    /**
     * Unlike animateTo, a given zoom is always applied, whether it zooms in or out.
     */
    fun moveTo(latLng: LatLng2, zoom: Float? = null, animate: Boolean = true) {
        deferredOnInitialLoad(MoveToAction(zoom, latLng, animate))
    }

    fun moveWithBoundaries(latLngBounds: LatLngBounds2, padding: Padding? = null) {
        deferred(MoveBoundsAction(latLngBounds, padding))
    }

    override fun onChangeEnd(controller: Controller, changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnd(controller, changeHandler, changeType)

        // Entering transitions add the fragment again; addMapFragment does nothing while
        // needsMapFragment is false.
        if (changeType == ControllerChangeType.POP_ENTER || changeType == ControllerChangeType.PUSH_ENTER) {
            addMapFragment(controller)
        }
    }


    override fun postAttach(controller: Controller, view: View) {
        super.postAttach(controller, view)

        addMapFragment(controller)
    }

    /**
     * Removes a fragment left from an earlier view before postAttach adds a fresh one.
     */
    override fun postCreateView(controller: Controller, view: View) {
        super.postCreateView(controller, view)

        removeMapFragment(controller)
        context = controller.applicationContext!!
    }


    /**
     * Listeners are removed while googleMap still points at the map; only then are the references
     * cleared.
     */
    override fun postDestroyView(controller: Controller) {
        super.postDestroyView(controller)

        dispose()

        googleMap?.apply {
            removeOnMoveChangedListener(moveChangedListener)
            removeOnCameraMoveStartedListener(cameraMoveStartedListener)
            removeOnIdleListener(idleListener)
            removeOnAttachmentClickedListener(attachmentClickedListener)
        }

        cameraIdleListeners.clear()
        cameraMoveListeners.clear()

        /* reset the promise */
        promise.reset()
        // After the reset, actions queued later wait for the next map instead of using the
        // destroyed one.
        initialPromise.reset()

        /* clear references */
        googleMap = null

        /* remove the map fragment */
        removeMapFragment(controller)
    }

    /**
     * Stops addMapFragment from adding a fragment while the controller is being destroyed.
     */
    override fun preDestroy(controller: Controller) {
        super.preDestroy(controller)
        needsMapFragment = false
    }

    override fun preDetach(controller: Controller, view: View) {
        super.preDetach(controller, view)
    }

    /**
     * Subclass hook; postDestroyView calls it before any teardown.
     */
    open fun dispose() {
        // nothing here
    }

    fun removeMarker(marker: MapOverlay) {
        deferred(RemoveMarkerAction(marker))
    }


    /**
     * Left and right default to 0; top and bottom must be given.
     */
    fun setMapPadding(left: Int = 0, top: Int, right: Int = 0, bottom: Int) {
        deferred(SetPaddingAction(left, top, right, bottom))
    }

    fun setOnMyLocationChangedListener(changedListener: GoogleMap.OnMyLocationChangeListener) {
        promise.then(NoopCallback)
    }

    /**
     * Queues a no-op on the ready promise.
     */
    fun runWhenReady() {
        deferred(NoopMapAction)
    }

    /**
     * Applies the default UI settings through defaultUiSettingsConfig.
     */
    fun applyUiSettings(map: MapViewHandler) {
        map.defaultUiSettingsConfig()
    }

    /**
     * Caps the zoom at 16 and jumps to defaultCameraUpdate without animation.
     */
    protected object InitialCameraAction : (MapViewHandler) -> Unit {
        override fun invoke(map: MapViewHandler) {
            map.camera.setMaxZoomPreference(16.0f)
            map.camera.move(defaultCameraUpdate)
        }
    }

    private object NoopCallback : (MapViewHandler) -> Unit {
        override fun invoke(map: MapViewHandler) = Unit
    }

    protected class CenterCallback(private val callback: (Location) -> Unit): MapDeferredAction {
        override fun invoke(controller: MapController, map: MapViewHandler) {
            callback(map.cameraPosition.target.toLocation());
        }
    }

    protected object ClearMapAction : MapDeferredAction {
        override fun invoke(controller: MapController, map: MapViewHandler) {
            map.clearAll()
        }
    }


    protected object NoopMapAction : MapDeferredAction {
        override fun invoke(controller: MapController, map: MapViewHandler) = Unit
    }

    protected class NoopMarkerListener : (Attachment<*>) -> Unit {
        override fun invoke(attachment: Attachment<*>) = Unit

    }

    /**
     * Padding may be null and is passed to newLatLngBounds unchanged.
     */
    protected class MoveBoundsAction(private val latLngBounds: LatLngBounds2, private val padding: Padding?): MapDeferredAction {
        override fun invoke(controller: MapController, map: MapViewHandler) {
            val cameraUpdate = CameraUpdate2.newLatLngBounds(latLngBounds, padding)
            map.camera.move(cameraUpdate)
        }
    }

    /**
     * Reads the zoom when the notification runs, not when the idle event occurred.
     */
    private object NotifyCameraIdleAction : MapDeferredAction {
        override fun invoke(controller: MapController, map: MapViewHandler) {
            controller.cameraIdleListeners.forEach { it.onCameraIdle(map.cameraPosition.zoom) }
        }
    }
    
    protected class RemoveMarkerAction(private val marker: MapOverlay): MapDeferredAction {
        override fun invoke(controller: MapController, map: MapViewHandler) {
            map.detach(marker) 
        }
    }
    
    protected class SetPaddingAction(
            private val left: Int, 
            private val top: Int, 
            private val right: Int, 
            private val bottom: Int) : MapDeferredAction {
        override fun invoke(controller: MapController, map: MapViewHandler) {
            map.setPadding(left, top, right, bottom)
        }
    }

    /**
     * With animate, the move runs with an empty callback; otherwise the camera jumps straight to
     * the target.
     */
    private class MoveToAction(private val zoom: Float?, 
                               private val latLng: LatLng2,
                               private val animate: Boolean): MapDeferredAction {
        
        override fun invoke(controller: MapController, map: MapViewHandler) {
            val cameraUpdate = zoom?.let {
                CameraUpdate2.newLatLngZoom(latLng, it)
            } ?: CameraUpdate2.newLatLng(latLng)
            if (animate) {
                map.camera.animate(update = cameraUpdate, callback = emptyCallback())
            } else {
                map.camera.move(cameraUpdate)
            }
        }
    }

    /**
     * Receives the zoom once after each camera move that ends in idle.
     */
    interface OnCameraIdleListener {

        fun onCameraIdle(zoom: Float)
    }

    /**
     * Receives the zoom on each camera move change.
     */
    interface OnCameraMoveListener {

        fun onCameraMove(zoom: Float)
    }
}
