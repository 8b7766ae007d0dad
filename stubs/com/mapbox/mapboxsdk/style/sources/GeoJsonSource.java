// Stand-in for the Mapbox Maps SDK's GeoJsonSource (the SDK can't load here): keeps the GeoJSON it
// was last given, as a feature collection or a single geometry, and its options.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {
    private final GeoJsonOptions options;
    private FeatureCollection features;
    private Geometry geometry;

    public GeoJsonSource(String id, FeatureCollection features) {
        this(id, features, null);
    }

    public GeoJsonSource(String id, FeatureCollection features, GeoJsonOptions options) {
        super(id);
        this.features = features;
        this.options = options;
    }

    public GeoJsonSource(String id, Geometry geometry) {
        super(id);
        this.geometry = geometry;
        this.options = null;
    }

    public void setGeoJson(FeatureCollection features) {
        this.features = features;
        this.geometry = null;
    }

    public void setGeoJson(Geometry geometry) {
        this.geometry = geometry;
        this.features = null;
    }

    public GeoJsonOptions getOptions() {
        return options;
    }

    /**
     * The filter is ignored in this stub and the whole stored GeoJSON is returned, unlike the
     * Mapbox SDK, which returns only features matching the filter.
     */
    public List<Feature> querySourceFeatures(Expression filter) {
        if (geometry != null) {
            return Collections.singletonList(Feature.fromGeometry(geometry));
        }
        if (features == null || features.features() == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(features.features());
    }
}
