// Stand-in for the Mapbox Maps SDK's GeoJsonOptions (the SDK can't load here): source options by
// their style-spec names.
package com.mapbox.mapboxsdk.style.sources;

import java.util.HashMap;

public class GeoJsonOptions extends HashMap<String, Object> {
    public GeoJsonOptions withLineMetrics(boolean lineMetrics) {
        put("lineMetrics", lineMetrics);
        return this;
    }
}
