/*
 * Projects coordinates to screen pixels through the GoogleMap's Projection. Single points go
 * straight through the SDK projection. Lists go through mapLatLngsToScreen, which fits a
 * perspective matrix from the visible region's corners, in longitude and Mercator y, to the target
 * rectangle. Every point is then mapped with that one matrix. fastToScreenLocation converts
 * LatLng2 to LatLng, calls mapLatLngsToScreen and unpacks the interleaved x,y floats into Points.
 */
package app.cartographer;

import android.graphics.Matrix;
import android.graphics.Point;

import cartography.LatLng2;
import cartography.ProjectionHandler;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public final class ProjectionAdapter implements ProjectionHandler {
    public final GoogleMap map;

    public final GoogleMap getGoogleMap() {
        return this.map;
    }

    // Mercator y of a latitude given in degrees
    public final float latitudeToMercatorY(double lat) {
        // rad * PI equals PI/4 + lat/2 in radians, so a latitude of 0 gives ln(tan(PI/4)) = 0.
        // Northern latitudes give positive values that grow without bound toward 90.
        double rad = lat / 360.0 + 0.25;
        return (float) Math.log(Math.tan(rad * Math.PI));
    }

    @Override
    public Point[] fastToScreenLocation(List<LatLng2> coordinates, int offset, int pointsOffset) {
        // collectionSizeOrDefault returns the list size, or 10 for a non-collection Iterable.
        List<LatLng> latLngs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(coordinates, 10));

        for (LatLng2 coordinate : coordinates) {
            latLngs.add(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
        }

        Point[] points;

        float[] mapped = this.mapLatLngsToScreen(this.map, latLngs, offset, pointsOffset);
        // null means the matrix could not be fitted, and the caller receives null instead of an
        // array.
        if (mapped != null) {
            points = new Point[coordinates.size()];

            for (int i = 0; i < points.length; ++i) {
                points[i] = new Point();
            }

            IntIterator indices = RangesKt.until(0, coordinates.size()).iterator();

            while (indices.hasNext()) {
                int index = indices.nextInt();
                // Point i reads floats 2i and 2i+1. The casts truncate toward zero, so 12.9
                // becomes 12.
                points[index].set((int) mapped[index * 2], (int) mapped[index * 2 + 1]);
            }
        } else {
            points = null;
        }

        return points;
    }

    @Override
    public LatLng2 fromScreenLocation(Point point) {
        LatLng latLng = this.map.getProjection().fromScreenLocation(point);
        return new LatLng2(latLng.latitude, latLng.longitude);
    }

    @Override
    public Point toScreenLocation(LatLng2 coordinate) {
        LatLng latLng = new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
        Point point = this.map.getProjection().toScreenLocation(latLng);
        return point;
    }

    // Fits the visible region's corners onto the view rectangle and maps the points with that transform
    public final float[] mapLatLngsToScreen(GoogleMap $this$mapLatLngsToScreen, List<LatLng> latLngs, int offset, int pointsOffset) {
        Projection projection = $this$mapLatLngsToScreen.getProjection();
        VisibleRegion visibleRegion = projection.getVisibleRegion();
        Matrix matrix = new Matrix();
        // Corners go in the order far-left, far-right, near-right, near-left, each as a
        // (longitude, Mercator y) pair. This order must match dst.
        float[] src = new float[8];
        src[0] = (float) visibleRegion.farLeft.longitude;
        src[1] = this.latitudeToMercatorY(visibleRegion.farLeft.latitude);
        src[2] = (float) visibleRegion.farRight.longitude;
        src[3] = this.latitudeToMercatorY(visibleRegion.farRight.latitude);
        src[4] = (float) visibleRegion.nearRight.longitude;
        src[5] = this.latitudeToMercatorY(visibleRegion.nearRight.latitude);
        src[6] = (float) visibleRegion.nearLeft.longitude;
        src[7] = this.latitudeToMercatorY(visibleRegion.nearLeft.latitude);
        float[] dst = new float[8];
        // The corners land on (0,0), (pointsOffset,0), (pointsOffset,offset) and (0,offset). So
        // pointsOffset is the x extent and offset the y extent; a 1080 by 1920 target takes
        // pointsOffset 1080 and offset 1920.
        dst[0] = 0.0F;
        dst[1] = 0.0F;
        dst[2] = dst[4] = (float) pointsOffset;
        dst[3] = 0.0F;
        dst[5] = dst[7] = (float) offset;
        dst[6] = 0.0F;
        // setPolyToPoly with four points builds a perspective transform and returns false when it
        // cannot be solved, for example when corners coincide.
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            return null;
        } else {
            float[] points = new float[latLngs.size() * 2];

            for (int index = 0, size = latLngs.size(); index < size; ++index) {
                LatLng latLng = latLngs.get(index);
                points[index * 2] = (float) latLng.longitude;
                points[index * 2 + 1] = this.latitudeToMercatorY(latLng.latitude);
            }

            // mapPoints overwrites the array in place with screen x,y pairs.
            matrix.mapPoints(points);
            return points;
        }
    }

    public ProjectionAdapter(GoogleMap googleMap) {
        this.map = googleMap;
    }
}
