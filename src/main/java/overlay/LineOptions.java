/*
 * Getter and setter pairs that describe how a polyline is drawn, from its points and colour to its
 * caps, gradient, dash pattern and layering. LineOptions2 implements them and forwards each setter
 * to an attached delegate of this same type.
 */
package overlay;

import cartography.Attachment;
import cartography.LatLng2;

import java.util.List;

import kotlin.Pair;

/**
 * A line through nodes. lineGradient pairs a position along the line (0 to 1) with a colour.
 */
public interface LineOptions extends Attachment.Delegate {

    List<LatLng2> getNodes();

    void setNodes(List<LatLng2> nodes);

    Integer getColor();

    void setColor(Integer color);

    float getLineWidth();

    void setLineWidth(float lineWidth);

    LineCap getStartCap();

    void setStartCap(LineCap startCap);

    LineCap getEndCap();

    void setEndCap(LineCap endCap);

    List<Pair<Float, Integer>> getLineGradient();

    void setLineGradient(List<Pair<Float, Integer>> lineGradient);

    /**
     * The dash pattern is an ordered array of Dash and Gap pieces, and it is null in a new
     * LineOptions2.
     */
    LineDashElement[] getLineDashArray();

    void setLineDashArray(LineDashElement[] lineDashArray);

    Boolean getGeodesic();

    void setGeodesic(Boolean geodesic);

    float getAlpha();

    void setAlpha(float alpha);

    Float getZIndex();

    void setZIndex(Float zIndex);

    boolean getVisible();

    void setVisible(boolean visible);
}
