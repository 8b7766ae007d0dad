/*
 * Holds a line's drawing properties in fields and, once the DelegatedAttachment base has a
 * delegate, pushes each change to it as well. Each setter stores the value first and forwards it
 * only when getDelegate() is non-null, so values set before attachment are kept here. Getters read
 * only the local fields, so they return the last value set, whatever the delegate holds.
 */
package overlay;

import cartography.Attachment;
import cartography.LatLng2;

import java.util.List;

import kotlin.Pair;

/**
 * A line through the given nodes. Changes made while attached reach the map's drawing through the
 * delegate.
 */
public final class LineOptions2 extends Attachment.DelegatedAttachment<LineOptions> implements LineOptions {
    private List<LatLng2> nodes;
    private Integer color;
    /**
     * Width starts at 10, alpha at 1 and visible at true; all other fields start null until set.
     */
    private float lineWidth = 10f;
    private LineCap startCap;
    private LineCap endCap;
    private List<Pair<Float, Integer>> lineGradient;
    private LineDashElement[] lineDashArray;
    private Boolean geodesic;
    private float alpha = 1f;
    private Float zIndex;
    private boolean visible = true;

    /**
     * Only the nodes come from the constructor. The list reference is stored as passed, and
     * nothing is forwarded because no delegate exists yet.
     */
    public LineOptions2(List<LatLng2> nodes) {
        this.nodes = nodes;
    }

    @Override
    public List<LatLng2> getNodes() {
        return nodes;
    }

    @Override
    public void setNodes(List<LatLng2> nodes) {
        this.nodes = nodes;
        // Forwarded only while a delegate is attached; before that the value waits in the field.
        // Every setter below uses the same store-then-forward order.
        if (getDelegate() != null) getDelegate().setNodes(nodes);
    }

    @Override
    public Integer getColor() {
        return color;
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
        if (getDelegate() != null) getDelegate().setColor(color);
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        if (getDelegate() != null) getDelegate().setLineWidth(lineWidth);
    }

    @Override
    public LineCap getStartCap() {
        return startCap;
    }

    @Override
    public void setStartCap(LineCap startCap) {
        this.startCap = startCap;
        if (getDelegate() != null) getDelegate().setStartCap(startCap);
    }

    @Override
    public LineCap getEndCap() {
        return endCap;
    }

    @Override
    public void setEndCap(LineCap endCap) {
        this.endCap = endCap;
        if (getDelegate() != null) getDelegate().setEndCap(endCap);
    }

    @Override
    public List<Pair<Float, Integer>> getLineGradient() {
        return lineGradient;
    }

    @Override
    public void setLineGradient(List<Pair<Float, Integer>> lineGradient) {
        this.lineGradient = lineGradient;
        if (getDelegate() != null) getDelegate().setLineGradient(lineGradient);
    }

    @Override
    public LineDashElement[] getLineDashArray() {
        return lineDashArray;
    }

    @Override
    public void setLineDashArray(LineDashElement[] lineDashArray) {
        this.lineDashArray = lineDashArray;
        // The array reference is kept, not copied. Later edits to the caller's array change what
        // getLineDashArray returns, without any call to the delegate.
        if (getDelegate() != null) getDelegate().setLineDashArray(lineDashArray);
    }

    @Override
    public Boolean getGeodesic() {
        return geodesic;
    }

    @Override
    public void setGeodesic(Boolean geodesic) {
        this.geodesic = geodesic;
        if (getDelegate() != null) getDelegate().setGeodesic(geodesic);
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        if (getDelegate() != null) getDelegate().setAlpha(alpha);
    }

    @Override
    public Float getZIndex() {
        return zIndex;
    }

    @Override
    public void setZIndex(Float zIndex) {
        this.zIndex = zIndex;
        if (getDelegate() != null) getDelegate().setZIndex(zIndex);
    }

    @Override
    public boolean getVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (getDelegate() != null) getDelegate().setVisible(visible);
    }
}
