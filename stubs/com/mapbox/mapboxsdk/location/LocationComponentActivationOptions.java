// Stand-in for the Mapbox Maps SDK's LocationComponentActivationOptions (the SDK can't load
// here): the style and the options a location component is activated with.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

public final class LocationComponentActivationOptions {
    private final Style style;
    private final LocationComponentOptions options;

    private LocationComponentActivationOptions(Style style, LocationComponentOptions options) {
        this.style = style;
        this.options = options;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(style);
    }

    public Style style() {
        return style;
    }

    public LocationComponentOptions locationComponentOptions() {
        return options;
    }

    public static final class Builder {
        private final Style style;
        private LocationComponentOptions options;

        Builder(Style style) {
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            this.options = options;
            return this;
        }

        /**
         * The build step checks nothing, so a null style or one that is not fully loaded is
         * accepted, where the SDK's build throws.
         */
        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(style, options);
        }
    }
}
