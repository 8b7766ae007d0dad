/*
 * Getter and setter pairs for a filled, stroked polygon and its layering. MapPolygon implements
 * them and, while attached, forwards each setter to a delegate of this same type. The nullable
 * colour, width and geodesic types let those values be null.
 */
package overlay;

import cartography.Attachment;
import cartography.LatLng2;

import java.util.List;

/**
 * A polygon through nodes, filled and stroked.
 */
public interface PolygonOptions2 extends Attachment.Delegate {

    List<LatLng2> getNodes();

    void setNodes(List<LatLng2> nodes);

    Integer getFillColor();

    void setFillColor(Integer fillColor);

    Integer getStrokeColor();

    void setStrokeColor(Integer strokeColor);

    Float getStrokeWidth();

    void setStrokeWidth(Float strokeWidth);

    Boolean getGeodesic();

    void setGeodesic(Boolean geodesic);

    float getAlpha();

    void setAlpha(float alpha);

    Float getZIndex();

    void setZIndex(Float zIndex);

    boolean getVisible();

    void setVisible(boolean visible);
}
