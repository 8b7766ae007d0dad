package overlay;

import cartography.Attachment;
import cartography.Color2;
import cartography.LatLngBounds2;

import java.util.List;

import kotlin.Pair;

/**
 * Boxes filled with one colour: polygons pairs the colour with the boxes.
 */
public interface FillMultiPolygonOptions extends Attachment.Delegate {

    Pair<Color2, List<LatLngBounds2>> getPolygons();

    void setPolygons(Pair<Color2, ? extends List<LatLngBounds2>> polygons);

    float getAlpha();

    void setAlpha(float alpha);

    Float getZIndex();

    void setZIndex(Float zIndex);

    boolean getVisible();

    void setVisible(boolean visible);
}
