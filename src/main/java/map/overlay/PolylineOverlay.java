/*
 * Keeps a polyline on a GoogleMap in step with its line properties. The constructor copies each
 * property from the given LineOptions into public fields and draws at once. After that, most
 * setters store the new value and call redraw, which removes the current Polyline and adds a fresh
 * one built from the fields. The one Polyline handle is the only link to what is on the map, so
 * detach has to run before the overlay is dropped, or the line stays drawn.
 */
package map.overlay;

import app.cartographer.MapConvertersKt;
import cartography.LatLng2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import overlay.LineCap;
import overlay.LineDashElement;
import overlay.LineOptions;

/**
 * Draws one polyline through the nodes. Every change redraws it. Dash lengths are in line widths,
 * so they scale with lineWidth.
 */
public final class PolylineOverlay implements LineOptions {
    public final GoogleMap map;
    /**
     * Null before the first draw and after detach; at other times it is the line now on the map.
     */
    public Polyline polyline;
    public List<LatLng2> nodes;
    public Integer color;
    public float lineWidth;
    public LineCap startCap;
    public LineCap endCap;
    public List<Pair<Float, Integer>> lineGradient;
    public LineDashElement[] lineDashArray;
    public Boolean geodesic;
    public float alpha;
    public Float zIndex;
    public boolean visible;

    public PolylineOverlay(LineOptions line, GoogleMap googleMap) {
        this.map = googleMap;
        this.nodes = line.getNodes();
        this.color = line.getColor();
        this.lineWidth = line.getLineWidth();
        this.startCap = line.getStartCap();
        this.endCap = line.getEndCap();
        this.lineGradient = line.getLineGradient();
        this.lineDashArray = line.getLineDashArray();
        this.geodesic = line.getGeodesic();
        this.alpha = line.getAlpha();
        this.zIndex = line.getZIndex();
        this.visible = line.getVisible();
        // Drawing here puts the line on the map as soon as the overlay exists.
        redraw();
    }

    public void redraw() {
        // Removing first keeps a single line on the map; without it, every change would leave the
        // old line behind.
        detach();
        // nodes must not be null. An empty list still adds a line, only with no points.
        List<LatLng> points = new ArrayList<>(nodes.size());
        for (LatLng2 node : nodes) {
            points.add(MapConvertersKt.toLatLng(node));
        }
        // Width and visibility are always set. The nullable properties below are applied only when
        // present, so otherwise the map library's defaults hold.
        PolylineOptions options = new PolylineOptions().addAll(points).width(lineWidth).visible(visible);
        if (color != null) options.color(color);
        if (startCap != null) options.startCap(MapConvertersKt.toCap(startCap));
        if (endCap != null) options.endCap(MapConvertersKt.toCap(endCap));
        // The dash pattern is converted against the current lineWidth, so a width change also
        // redraws the dashes at the new scale.
        if (lineDashArray != null) options.pattern(MapConvertersKt.toDashPatternList(lineDashArray, lineWidth));
        if (geodesic != null) options.geodesic(geodesic);
        if (zIndex != null) options.zIndex(zIndex);
        polyline = map.addPolyline(options);
    }

    /**
     * A second call finds polyline null and does nothing.
     */
    public void detach() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    @Override
    public List<LatLng2> getNodes() {
        return nodes;
    }

    @Override
    public void setNodes(List<LatLng2> nodes) {
        // Only the reference is kept, so changes made to the list in place reach the map only at
        // the next redraw.
        this.nodes = nodes;
        redraw();
    }

    @Override
    public Integer getColor() {
        return color;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
        redraw();
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        redraw();
    }

    @Override
    public LineCap getStartCap() {
        return startCap;
    }

    @Override
    public void setStartCap(LineCap startCap) {
        this.startCap = startCap;
        redraw();
    }

    @Override
    public LineCap getEndCap() {
        return endCap;
    }

    @Override
    public void setEndCap(LineCap endCap) {
        this.endCap = endCap;
        redraw();
    }

    @Override
    public List<Pair<Float, Integer>> getLineGradient() {
        return lineGradient;
    }

    @Override
    public void setLineGradient(List<Pair<Float, Integer>> lineGradient) {
        this.lineGradient = lineGradient;
    }

    @Override
    public LineDashElement[] getLineDashArray() {
        return lineDashArray;
    }

    @Override
    public void setLineDashArray(LineDashElement[] lineDashArray) {
        this.lineDashArray = lineDashArray;
        redraw();
    }

    @Override
    public Boolean getGeodesic() {
        return geodesic;
    }

    @Override
    public void setGeodesic(Boolean geodesic) {
        this.geodesic = geodesic;
        redraw();
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Float getZIndex() {
        return zIndex;
    }

    @Override
    public void setZIndex(Float zIndex) {
        this.zIndex = zIndex;
        redraw();
    }

    @Override
    public boolean getVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        // Visibility is changed by rebuilding the line, as with the other properties. Since each
        // setter call redraws, setting three properties one after another draws three times.
        this.visible = visible;
        redraw();
    }
}
