// Stand-in for the Mapbox Maps SDK's LocationComponent (the SDK can't load here): no location
// puck is drawn; it keeps whether it was activated, with which options, and whether it is on.
package com.mapbox.mapboxsdk.location;

public final class LocationComponent {
    private LocationComponentActivationOptions activationOptions;
    private boolean enabled;

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        activationOptions = options;
    }

    public boolean isLocationComponentActivated() {
        return activationOptions != null;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
