package app.map;

import overlay.MapOverlay;
import overlay.MarkerProperties;

import android.graphics.Bitmap;

import cartography.Anchor;
import cartography.LatLng2;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.List;

/** Wraps a symbol source within a map overlay. */
public final class SymbolMarker implements MarkerProperties {

    /**
     * Creates a new symbol marker with default values taken from the provided
     * map overlay.
     *
     * @param marker the map overlay
     * @param style the parent style
     * @param layer the symbol layer
     * @param source the geoJson source
     * @param iconId the icon image id
     * @param features the feature collection
     */
    public SymbolMarker(
        MapOverlay marker,
        Style style,
        SymbolLayer layer,
        GeoJsonSource source,
        String iconId,
        FeatureCollection features
    ) {
        // The constructor only stores values copied from the overlay. Nothing is pushed to the
        // layer, the image or the source until a setter runs update.
        this.style = style;
        this.layer = layer;
        this.source = source;
        this.iconId = iconId;
        this.features = features;
        this.alpha = marker.getAlpha();
        this.zIndex = marker.getZIndex();
        this.visible = marker.getVisible();
        this.icon = marker.getIcon();
        this.markers = marker.getMarkers();
        this.anchor = marker.getAnchor();
        this.rotation = marker.getRotation();
    }

    /**
     * Gets the current alpha.
     *
     * @return the alpha
     */
    @Override
    public float getAlpha() {
        return this.alpha;
    }

    /**
     * Gets the current anchor.
     *
     * @return the anchor
     */
    @Override
    public Anchor getAnchor() {
        return this.anchor;
    }

    /**
     * Gets the current feature collection.
     *
     * @return the feature collection
     */
    public FeatureCollection getFeatures$module_mapbox_release() {
        return this.features;
    }

    /**
     * Gets the current icon.
     *
     * @return the icon
     */
    @Override
    public Bitmap getIcon() {
        return this.icon;
    }

    /**
     * Gets the current markers.
     *
     * @return the markers
     */
    @Override
    public List<LatLng2> getMarkers() {
        return this.markers;
    }

    /**
     * Gets the current rotation.
     *
     * @return the rotation
     */
    @Override
    public Float getRotation() {
        return this.rotation;
    }

    /**
     * Gets the current style.
     *
     * @return the style
     */
    public Style getStyle() {
        return this.style;
    }

    /**
     * Gets the current visibility.
     *
     * @return the visibility
     */
    @Override
    public boolean getVisible() {
        return this.visible;
    }

    /**
     * Gets the current zIndex.
     *
     * @return the zIndex
     */
    @Override
    public Float getZIndex() {
        return this.zIndex;
    }

    /**
     * Sets the new alpha.
     *
     * @param value the alpha
     */
    @Override
    public void setAlpha(float value) {
        this.alpha = value;
        // Style-only setters pass false for both flags. The image and the GeoJSON source stay as
        // they are, while alpha, anchor, rotation and visibility are reapplied.
        update(false, false);
    }

    /**
     * Sets the new anchor.
     *
     * @param value the anchor
     */
    @Override
    public void setAnchor(Anchor value) {
        this.anchor = value;
        update(false, false);
    }

    /**
     * Sets the new feature collection.
     *
     * @param value the feature collection
     */
    public void setFeatures$module_mapbox_release(FeatureCollection value) {
        // Unlike the other setters, this does not call update. The source keeps its current
        // GeoJSON until the markers change.
        this.features = value;
    }

    /**
     * Sets the new icon.
     *
     * @param value the icon
     */
    @Override
    public void setIcon(Bitmap value) {
        this.icon = value;
        // Only an icon change registers the image under iconId again.
        update(true, false);
    }

    /**
     * Sets the new markers.
     *
     * @param value the new markers
     */
    @Override
    public void setMarkers(List<LatLng2> value) {
        this.markers = value;
        // Only a marker change rebuilds the features and pushes them to the source.
        update(false, true);
    }

    /**
     * Sets the new rotation.
     *
     * @param value the rotation
     */
    @Override
    public void setRotation(Float value) {
        this.rotation = value;
        update(false, false);
    }

    /**
     * Sets the new visibility.
     *
     * @param value the visibility
     */
    @Override
    public void setVisible(boolean value) {
        this.visible = value;
        update(false, false);
    }

    /**
     * Sets the new zIndex.
     *
     * @param value the zIndex
     */
    @Override
    public void setZIndex(Float value) {
        this.zIndex = value;
        update(false, false);
    }

    /** Defines the style. */
    public final Style style;

    /** Defines the symbol layer. */
    public final SymbolLayer layer;

    /** Defines the source. */
    public final GeoJsonSource source;

    /** Defines the icon id. */
    public final String iconId;

    /** Defines the map overlay feature collection. */
    public FeatureCollection features;

    /** Defines the alpha. */
    public float alpha;

    /** Defines the anchor. */
    public Anchor anchor;

    /** Defines the icon. */
    public Bitmap icon;

    /** Defines the markers. */
    public List<LatLng2> markers;

    /** Defines the rotation. */
    public Float rotation;

    /** Defines the visibility. */
    public boolean visible;

    /** Defines the Z index. */
    public Float zIndex;

    /**
     * Updates the marker.
     *
     * @param iconChanged the icon changed boolean
     * @param markersChanged the markers changed boolean
     */
    public void update(boolean iconChanged, boolean markersChanged) {
        // Every option except alpha and anchor is left unset.
        LayerOptions options = new LayerOptions(
            this.getAlpha(),
            this.getAnchor(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        );
        // Alpha and anchor are written on every call, whichever property changed.
        MapboxUtilsKt.setup(this.layer, options);
        if(iconChanged) {
            // The old image is removed first so that the same iconId can be registered again with
            // the new bitmap.
            MapboxUtilsKt.safeRemoveImage(this.style, this.iconId);
            this.style.addImage(this.iconId, this.getIcon());
        }
        // A null rotation leaves the layer's current icon rotation untouched rather than resetting
        // it.
        if(this.getRotation() != null) {
            Number value = this.getRotation();
            this.layer.setProperties(
                PropertyFactory.iconRotate(value.floatValue())
            );
        }
        // Visibility is reapplied on every call.
        this.layer.setProperties(
            MapboxUtilsKt.toVisibility(this.getVisible())
        );
        if(markersChanged) {
            // The field is replaced before the source is updated, so the features getter returns
            // the collection just given to the source.
            this.features = MapboxUtilsKt.toFeatureCollection(
                this.getMarkers()
            );
            this.source.setGeoJson(this.features);
        }
    }
}
