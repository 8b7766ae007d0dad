/*
 * Draws one map marker per position in a list, all sharing the same icon, anchor, rotation, alpha,
 * visibility and z-index. The constructor copies these from a MapOverlay, turns the icon bitmap
 * into a descriptor once, and calls redraw. redraw removes every marker held in addedMarkers and
 * adds fresh ones. setMarkers rebuilds through redraw, and the other setters store the value and
 * apply it to each live marker. addedMarkers is the shared state linking redraw, the setters and
 * detach.
 */
package map.overlay;

import kotlin.jvm.internal.Intrinsics;

import overlay.MapOverlay;
import overlay.MarkerProperties;

import cartography.Anchor;
import cartography.LatLng2;

import app.cartographer.MapConvertersKt;

import kotlin.collections.CollectionsKt;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MarkerOverlay implements MarkerProperties {

    public final GoogleMap map;

    /**
     * Markers currently on the map, in insertion order; emptied by redraw and detach before
     * anything new is added.
     */
    public final Set<Marker> addedMarkers;

    public List<LatLng2> markers;

    public Anchor anchor;

    public boolean visible;

    public Float rotation;

    public Bitmap icon;

    public float alpha;

    public Float zIndex;

    /**
     * Cached descriptor for icon, rebuilt whenever setIcon runs, so redraw does not convert the
     * bitmap once per marker.
     */
    public BitmapDescriptor iconDescriptor;

    public MarkerOverlay(final MapOverlay marker, final GoogleMap googleMap) {
        Intrinsics.checkParameterIsNotNull(marker, "marker");
        Intrinsics.checkParameterIsNotNull(googleMap, "googleMap");
        this.map = googleMap;
        this.addedMarkers = new LinkedHashSet<>();
        this.markers = marker.getMarkers();
        this.alpha = marker.getAlpha();
        this.zIndex = marker.getZIndex();
        this.anchor = marker.getAnchor();
        this.visible = marker.getVisible();
        this.rotation = marker.getRotation();
        this.icon = marker.getIcon();
        this.iconDescriptor = BitmapDescriptorFactory.fromBitmap(this.getIcon());
        this.redraw();
    }

    /**
     * Full rebuild: for example, two old markers and three positions end with two markers removed
     * and three added, so the set then holds three.
     */
    public final void redraw() {
        Iterator<Marker> removed = this.addedMarkers.iterator();

        while(removed.hasNext()) {
            Marker it = removed.next();
            it.remove();
        }
        this.addedMarkers.clear();

        List<LatLng2> positions = this.getMarkers();
        // Capacity hint equals the list size; new markers gather here and join addedMarkers only
        // after the loop finishes.
        Collection<Marker> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));

        for (LatLng2 position : positions) {
            MarkerOptions options = new MarkerOptions();
            options.position(MapConvertersKt.toLatLng(position));
            options.draggable(false);
            BitmapDescriptor descriptor = this.iconDescriptor;
            if (descriptor != null) {
                options.icon(descriptor);
            }

            options.anchor(this.getAnchor().getX(), this.getAnchor().getY());
            Float rotation = this.getRotation();
            // A null rotation is drawn as 0 degrees, while a null z-index below leaves that option
            // at its default.
            options.rotation(rotation != null ? rotation : 0.0F);
            options.alpha(this.getAlpha());
            options.visible(this.getVisible());
            Float zIndex = this.getZIndex();
            if (zIndex != null) {
                options.zIndex(zIndex);
            }
            added.add(this.map.addMarker(options));
        }

        this.addedMarkers.addAll(added);
    }

    /**
     * Returns the live set itself, so callers see later redraws, and any change they make affects
     * what detach removes.
     */
    public final Set<Marker> getAddedMarkers$module_google_map_release() {
        return this.addedMarkers;
    }

    /**
     * Removes every marker from the map and empties the set; stored properties stay, so a later
     * redraw or setMarkers draws them again.
     */
    public final void detach() {
        Iterator<Marker> removed = this.addedMarkers.iterator();

        while(removed.hasNext()) {
            Marker it = removed.next();
            it.remove();
        }

        this.addedMarkers.clear();
    }

    @Override
    public List<LatLng2> getMarkers() {
        return this.markers;
    }

    @Override
    public void setMarkers(List<LatLng2> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.markers = value;
        this.redraw();
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public void setAlpha(float value) {
        this.alpha = value;
        Iterator<Marker> iterator = this.addedMarkers.iterator();

        while(iterator.hasNext()) {
            Marker added = iterator.next();
            added.setAlpha(value);
        }

    }

    @Override
    public Float getZIndex() {
        return this.zIndex;
    }

    /**
     * Null is stored but not applied, so live markers keep their old z-index until the next
     * redraw, which then omits it.
     */
    @Override
    public void setZIndex(Float value) {
        this.zIndex = value;
        if (value != null) {
            Iterator<Marker> iterator = this.addedMarkers.iterator();

            while(iterator.hasNext()) {
                Marker added = iterator.next();
                added.setZIndex(value);
            }
        }

    }

    @Override
    public Anchor getAnchor() {
        return this.anchor;
    }

    @Override
    public void setAnchor(Anchor value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.anchor = value;
        Iterator<Marker> iterator = this.addedMarkers.iterator();

        while(iterator.hasNext()) {
            Marker added = iterator.next();
            added.setAnchor(value.getX(), value.getY());
        }

    }

    @Override
    public boolean getVisible() {
        return this.visible;
    }

    @Override
    public void setVisible(boolean value) {
        this.visible = value;
        Iterator<Marker> iterator = this.addedMarkers.iterator();

        while(iterator.hasNext()) {
            Marker added = iterator.next();
            added.setVisible(value);
        }

    }

    @Override
    public Float getRotation() {
        return this.rotation;
    }

    /**
     * Null rotation is stored without touching live markers; the next redraw then draws them at 0
     * degrees.
     */
    @Override
    public void setRotation(Float value) {
        this.rotation = value;
        if (value != null) {
            Iterator<Marker> iterator = this.addedMarkers.iterator();

            while(iterator.hasNext()) {
                Marker added = iterator.next();
                added.setRotation(value);
            }
        }

    }

    @Override
    public Bitmap getIcon() {
        return this.icon;
    }

    /**
     * The descriptor is rebuilt before the loop so each live marker and any later redraw use the
     * new bitmap.
     */
    @Override
    public void setIcon(Bitmap value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.icon = value;
        this.iconDescriptor = BitmapDescriptorFactory.fromBitmap(value);
        Iterator<Marker> iterator = this.addedMarkers.iterator();

        while(iterator.hasNext()) {
            Marker added = iterator.next();
            added.setIcon(this.iconDescriptor);
        }

    }
}
