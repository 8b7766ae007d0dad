package app.map;

import cartography.LatLng2;
import cartography.ProjectionHandler;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

/** Projects map coordinates into screen coordinates. */
public final class MapProjector implements ProjectionHandler {
    /**
     * Creates a new map projector.
     *
     * @param mapboxMap the map
     * @param style the style
     */
    public MapProjector(MapboxMap mapboxMap, Style style) {
        this.map = mapboxMap;
    }

    /**
     * Converts an array of geographic coordinates into points.
     *
     * @param coordinates the coordinates
     * @param visibleHeight the visible height
     * @param visibleWidth the visible width
     *
     * @return the points
     */
    @Override
    public Point[] fastToScreenLocation(
        List<LatLng2> coordinates,
        int visibleHeight,
        int visibleWidth
    ) {
        List<LatLng> latLngs = new ArrayList<>(coordinates.size());
        for(LatLng2 coordinate : coordinates) {
            latLngs.add(
                new LatLng(coordinate.getLatitude(), coordinate.getLongitude())
            );
        }
        // This is null when no transform could be built, and then this method also returns null
        // instead of an array.
        float[] points = mapLatLngsToScreen(
            this.map,
            latLngs,
            visibleHeight,
            visibleWidth
        );
        Point[] output = null;
        if(points != null) {
            output = new Point[coordinates.size()];
            for(int k = 0; k < output.length; k++) {
                output[k] = new Point(0, 0);
            }
            // The result holds x then y for each coordinate, so coordinate k reads indexes 2k and
            // 2k+1. The int cast drops the fractional pixel.
            for(int k = 0; k < coordinates.size(); k++) {
                output[k].set(
                    (int) points[2 * k],
                    (int) points[2 * k + 1]
                );
            }
        }
        return output;
    }

    /** {@inheritDoc} */
    @Override
    public LatLng2 fromScreenLocation(Point point) {
        Projection projection = this.map.getProjection();
        LatLng position = projection.fromScreenLocation(
            new PointF(point.x, point.y)
        );
        return new LatLng2(
            position.getLatitude(),
            position.getLongitude()
        );
    }

    /** {@inheritDoc} */
    @Override
    public Point toScreenLocation(LatLng2 coordinate) {
        Projection projection = this.map.getProjection();
        PointF position = projection.toScreenLocation(
            new LatLng(coordinate.getLatitude(), coordinate.getLongitude())
        );
        return new Point((int) position.x, (int) position.y);
    }

    public final MapboxMap map;

    /**
     * Returns the Mercator projection of the latitude.
     *
     * @param latitude the latitude
     *
     * @return the mercator position
     */
    public float mercatorY(double latitude) {
        // Computes ln(tan(pi/4 + lat/2)) with lat in degrees, since (lat/360 + 0.25) * pi equals
        // lat * pi/360 + pi/4. Latitude 0 gives ln(tan(pi/4)) = 0, and the value grows without
        // bound toward plus or minus 90. No scale is applied because the matrix below absorbs it.
        return (float) Math.log(
            Math.tan(
                (latitude / 360.0D + 0.25D)
                * Math.PI
            )
        );
    }

    /**
     * Maps a coordinate to the actual screen visible part.
     *
     * @param map the map
     * @param itemsList the list of items
     * @param screenHeight the screen height in screen pixels
     * @param screenWidth the screen width in screen pixels
     *
     * @return the screen coordinates
     */
    public float[] mapLatLngsToScreen(
        MapboxMap map,
        List<? extends LatLng> itemsList,
        int screenHeight,
        int screenWidth
    ) {
        Projection projection = map.getProjection();
        VisibleRegion visibleRegion = projection.getVisibleRegion();
        Matrix matrix = new Matrix();
        // These are the corners of the visible region as (longitude, Mercator y). They run far
        // left, far right, near right, near left to match the screen corners in dst: top left, top
        // right, bottom right, bottom left.
        float[] src = {
            (float) visibleRegion.farLeft.getLongitude(),
            mercatorY(visibleRegion.farLeft.getLatitude()),
            (float) visibleRegion.farRight.getLongitude(),
            mercatorY(visibleRegion.farRight.getLatitude()),
            (float) visibleRegion.nearRight.getLongitude(),
            mercatorY(visibleRegion.nearRight.getLatitude()),
            (float) visibleRegion.nearLeft.getLongitude(),
            mercatorY(visibleRegion.nearLeft.getLatitude())
        };
        float[] dst = {
            0.0F,
            0.0F,
            screenWidth,
            0.0F,
            screenWidth,
            screenHeight,
            0.0F,
            screenHeight
        };
        // Four point pairs give a full perspective transform, so a tilted or rotated camera is
        // handled. setPolyToPoly returns false when the corners cannot define one.
        if(!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            return null;
        }
        // Each item is written in the same (longitude, Mercator y) space as src, then transformed
        // in place.
        float[] output = new float[itemsList.size() * 2];
        for(int i = 0; i < itemsList.size(); i++) {
            LatLng latLng = itemsList.get(i);
            output[2 * i] = (float) latLng.getLongitude();
            output[2 * i + 1] = mercatorY(latLng.getLatitude());
        }
        matrix.mapPoints(output);
        return output;
    }
}
