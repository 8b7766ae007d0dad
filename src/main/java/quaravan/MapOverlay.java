/*
 * Base for map overlays. Subclasses must implement onInitialize and may override the
 * map-initialized, position-ready, camera-moved and view-destroyed callbacks, whose defaults only
 * check the map for null.
 */
package quaravan;

import kotlin.jvm.internal.Intrinsics;

import cartography.MapViewHandler;

public abstract class MapOverlay {
    public abstract void onInitialize();

    public void onMapInitialized(MapViewHandler map, boolean showPickup) {
        Intrinsics.checkParameterIsNotNull(map, "map");
    }

    public void onMapPositionReady(MapViewHandler map, boolean showPickup) {
        Intrinsics.checkParameterIsNotNull(map, "map");
    }

    public void onCameraMoved(MapViewHandler map, float zoom, boolean showPickup) {
        Intrinsics.checkParameterIsNotNull(map, "map");
    }

    public void onViewDestroyed() {
    }
}
