/*
 * Adapts the library-neutral camera interface onto a GoogleMap. Camera updates are converted
 * through MapConvertersKt and applied either instantly or as an animation, and the camera position
 * is read back as a CameraPosition2. Zoom limits are forwarded to the map unchanged. The
 * constructor takes over the map's loaded callback, which runs every queued callback in
 * pendingMapLoadedCallbacks, empties the queue and only then sets isMapLoaded.
 */
package app.cartographer;

import cartography.CameraPosition2;
import cartography.CameraUpdate2;
import cartography.LatLng2;
import cartography.MapAnimationCallback;
import cartography.MapDelegate;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CameraController implements MapDelegate {
    public final GoogleMap googleMap;

    public final GoogleMap getGoogleMap() {
        return this.googleMap;
    }

    /**
     * Drained in insertion order by the map-loaded callback set in the constructor and cleared
     * afterwards. A queued callback must not add to this list while it runs, because the ArrayList
     * iterator would then throw ConcurrentModificationException.
     */
    public final List<GoogleMap.OnMapLoadedCallback> pendingMapLoadedCallbacks = new ArrayList<>();
    /**
     * Becomes true only after the queue has been drained and is never reset in this class.
     */
    public boolean isMapLoaded;

    @Override
    public void move(CameraUpdate2 cameraUpdate, MapAnimationCallback callback) {
        CameraUpdate camUpdate = MapConvertersKt.toCameraFactory(cameraUpdate);
        if (camUpdate != null) {
            this.googleMap.moveCamera(camUpdate);
        }

        if (callback != null) {
            callback.onFinish();
        }

    }

    /**
     * When keepGestures is false, all gestures are switched off and the callback is wrapped so the
     * four flags captured above are restored when the animation finishes or is cancelled.
     */
    @Override
    public void animate(
            CameraUpdate2 cameraUpdate,
            Integer durationMs,
            MapAnimationCallback callback,
            boolean keepGestures
    ) {
        // Read before gestures are turned off; reading them afterwards would always give false.
        boolean isZoomGestureEnabled = this.googleMap.getUiSettings().isZoomGesturesEnabled();
        boolean isScrollGestureEnabled = this.googleMap.getUiSettings().isScrollGesturesEnabled();
        boolean isTiltGestureEnabled = this.googleMap.getUiSettings().isTiltGesturesEnabled();
        boolean isRotateGestureEnabled = this.googleMap.getUiSettings().isRotateGesturesEnabled();
        CameraUpdate camUpdate = MapConvertersKt.toCameraFactory(cameraUpdate);
        MapAnimationCallback cb = callback;
        if (!keepGestures) {
            // Gestures stay disabled until the animation finishes
            this.googleMap.getUiSettings().setAllGesturesEnabled(false);
            // The wrapper is built even when callback is null, so the gesture flags are still
            // restored.
            cb = new MapAnimationCallback() {
                @Override
                public void onFinish() {
                    if (callback != null) {
                        callback.onFinish();
                    }

                    // The caller's onFinish runs before the flags are restored, so gestures are
                    // still disabled inside it.
                    UiSettings uiSettings = CameraController.this.getGoogleMap().getUiSettings();
                    uiSettings.setZoomGesturesEnabled(isZoomGestureEnabled);
                    uiSettings.setScrollGesturesEnabled(isScrollGestureEnabled);
                    uiSettings.setTiltGesturesEnabled(isTiltGestureEnabled);
                    uiSettings.setRotateGesturesEnabled(isRotateGestureEnabled);
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }

                    UiSettings uiSettings = CameraController.this.getGoogleMap().getUiSettings();
                    uiSettings.setZoomGesturesEnabled(isZoomGestureEnabled);
                    uiSettings.setScrollGesturesEnabled(isScrollGestureEnabled);
                    uiSettings.setTiltGesturesEnabled(isTiltGestureEnabled);
                    uiSettings.setRotateGesturesEnabled(isRotateGestureEnabled);
                }
            };
        }

        if (camUpdate != null) {
            // A null duration uses the SDK's default animation length.
            if (durationMs != null) {
                int duration = durationMs.intValue();
                this.googleMap.animateCamera(camUpdate, duration, MapConvertersKt.toCancelableCallback(cb));
            } else {
                this.googleMap.animateCamera(camUpdate, MapConvertersKt.toCancelableCallback(cb));
            }
        } else if (cb != null) {
            cb.onFinish();
        }

    }

    @Override
    public CameraPosition2 getCameraPosition() {
        CameraPosition position = this.googleMap.getCameraPosition();
        LatLng target = position.target;
        LatLng2 latLng = MapConvertersKt.toLatLng(target);
        float zoom = position.zoom;
        float tilt = position.tilt;
        float bearing = position.bearing;
        // Only target, zoom, tilt and bearing are carried over.
        return new CameraPosition2(latLng, zoom, tilt, bearing);
    }

    @Override
    public float getMinZoomLevel() {
        return this.googleMap.getMinZoomLevel();
    }

    @Override
    public void setMinZoomPreference(float minZoomPreference) {
        this.googleMap.setMinZoomPreference(minZoomPreference);
    }

    @Override
    public float getMaxZoomLevel() {
        return this.googleMap.getMaxZoomLevel();
    }

    @Override
    public void setMaxZoomPreference(float maxZoomPreference) {
        this.googleMap.setMaxZoomPreference(maxZoomPreference);
    }

    @Override
    public void resetMinMaxZoomPreference() {
        // Clears both the minimum and the maximum preference set by the two setters above.
        this.googleMap.resetMinMaxZoomPreference();
    }

    public CameraController(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // This replaces any map-loaded listener set on the map before, so every load notification
        // goes through the pending queue.
        this.googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public final void onMapLoaded() {
                Iterator<GoogleMap.OnMapLoadedCallback> iterator = CameraController.this.pendingMapLoadedCallbacks.iterator();

                while (iterator.hasNext()) {
                    GoogleMap.OnMapLoadedCallback pendingCallback = iterator.next();
                    pendingCallback.onMapLoaded();
                }

                CameraController.this.pendingMapLoadedCallbacks.clear();
                CameraController.this.isMapLoaded = true;
            }
        });
    }
}
