// Stand-in for the Mapbox Maps SDK's LocationComponentOptions (the SDK can't load here): the puck
// elevation and accuracy circle look, as built.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

public final class LocationComponentOptions {
    private final float elevation;
    private final float accuracyAlpha;
    private final int accuracyColor;

    private LocationComponentOptions(Builder builder) {
        elevation = builder.elevation;
        accuracyAlpha = builder.accuracyAlpha;
        accuracyColor = builder.accuracyColor;
    }

    /**
     * The context is ignored, so elevation, accuracy alpha and accuracy color start at zero rather
     * than at the SDK's themed defaults.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public float elevation() {
        return elevation;
    }

    public float accuracyAlpha() {
        return accuracyAlpha;
    }

    public int accuracyColor() {
        return accuracyColor;
    }

    public static final class Builder {
        private float elevation;
        private float accuracyAlpha;
        private int accuracyColor;

        public Builder elevation(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder accuracyAlpha(float accuracyAlpha) {
            this.accuracyAlpha = accuracyAlpha;
            return this;
        }

        public Builder accuracyColor(int accuracyColor) {
            this.accuracyColor = accuracyColor;
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions(this);
        }
    }
}
