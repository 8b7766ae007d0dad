// Stand-in for the Mapbox Maps SDK's CameraUpdate (the SDK can't load here): the camera position
// that a move or an animation ends at, computed from the map it is applied to.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
