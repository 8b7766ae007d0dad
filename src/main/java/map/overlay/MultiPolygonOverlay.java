/*
 * Draws a group of rectangles that share one color onto a GoogleMap. The constructor copies a
 * color paired with a list of bounds, plus alpha, z-index and visibility, from a
 * MapOverlayAttachable and calls redraw. redraw removes the polygons in overlays and adds one
 * filled polygon per bounds entry. setPolygons rebuilds, setZIndex and setVisible patch the live
 * polygons, and a new alpha shows only after the next redraw.
 */
package map.overlay;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import overlay.FillMultiPolygonOptions;
import overlay.MapOverlayAttachable;

import cartography.Color2;
import cartography.ColorKt;
import cartography.LatLngBounds2;

import app.cartographer.MapConvertersKt;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiPolygonOverlay implements FillMultiPolygonOptions {

    public final GoogleMap map;

    /**
     * Polygons currently on the map, one per bounds entry from the last redraw.
     */
    public final List<Polygon> overlays;

    public Pair<Color2, ? extends List<LatLngBounds2>> polygons;

    public float alpha;

    public Float zIndex;

    public boolean visible;

    public MultiPolygonOverlay(final MapOverlayAttachable marker, final GoogleMap googleMap) {
        Intrinsics.checkParameterIsNotNull(marker, "marker");
        Intrinsics.checkParameterIsNotNull(googleMap, "googleMap");
        this.map = googleMap;
        this.polygons = marker.getPolygons();
        this.overlays = new ArrayList<>();
        this.alpha = marker.getAlpha();
        this.zIndex = marker.getZIndex();
        this.visible = marker.getVisible();
        this.redraw();
    }

    public final void redraw() {
        Iterator<Polygon> removed = this.overlays.iterator();

        while(removed.hasNext()) {
            Polygon it = removed.next();
            it.remove();
        }
        this.overlays.clear();

        // An empty bounds list leaves no polygons on the map.
        Iterator<LatLngBounds2> zones = this.getPolygons().getSecond().iterator();

        while(zones.hasNext()) {
            LatLngBounds2 it = zones.next();
            PolygonOptions options = new PolygonOptions();
            // Corners run northwest, northeast, southeast, southwest and repeat northwest to close
            // the ring.
            options.add(new com.google.android.gms.maps.model.LatLng[]{MapConvertersKt.toLatLng(it.getNorthWest()), MapConvertersKt.toLatLng(it.getNortheast()), MapConvertersKt.toLatLng(it.getSouthEast()), MapConvertersKt.toLatLng(it.getSouthwest()), MapConvertersKt.toLatLng(it.getNorthWest())});
            int color = ColorKt.getColor_UwhrIzE(((Color2)this.getPolygons().getFirst()).unbox_impl());
            options.strokeWidth(0.0F);
            options.visible(this.getVisible());
            // Keeps the color's red, green and blue but replaces its alpha with 255 times the
            // overlay alpha, truncated: alpha 0.5 gives 127. Alpha is expected within 0 to 1 so
            // the channel stays in 0..255.
            options.fillColor(Color.argb((int)(255.0F * this.getAlpha()), Color.red(color), Color.green(color), Color.blue(color)));
            Number zIndex = this.getZIndex();
            if (zIndex != null) {
                options.zIndex(zIndex.floatValue());
            }

            Polygon polygon = this.map.addPolygon(options);
            this.overlays.add(polygon);
        }

    }

    @Override
    public Pair<Color2, List<LatLngBounds2>> getPolygons() {
        // Casts through the raw Pair to return the stored pair with an exact List type.
        return (Pair<Color2, List<LatLngBounds2>>) (Pair) this.polygons;
    }

    @Override
    public void setPolygons(Pair<Color2, ? extends List<LatLngBounds2>> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.polygons = value;
        this.redraw();
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    /**
     * Only stored; existing polygons keep their fill until setPolygons or another redraw.
     */
    @Override
    public void setAlpha(float value) {
        this.alpha = value;
    }

    @Override
    public Float getZIndex() {
        return this.zIndex;
    }

    @Override
    public void setZIndex(Float value) {
        this.zIndex = value;
        if (value != null) {
            float zIndex = value.floatValue();
            Iterator<Polygon> iterator = this.overlays.iterator();

            while(iterator.hasNext()) {
                Polygon overlay = iterator.next();
                overlay.setZIndex(zIndex);
            }
        }

    }

    @Override
    public boolean getVisible() {
        return this.visible;
    }

    @Override
    public void setVisible(boolean value) {
        this.visible = value;
        Iterator<Polygon> iterator = this.overlays.iterator();

        while(iterator.hasNext()) {
            Polygon overlay = iterator.next();
            overlay.setVisible(value);
        }

    }

    /**
     * Removes each polygon from the map; the overlays list still holds them.
     */
    public final void detach() {
        Iterator<Polygon> iterator = this.overlays.iterator();

        while(iterator.hasNext()) {
            Polygon overlay = iterator.next();
            overlay.remove();
        }

    }
}
