/*
 * Contract for converting between map coordinates and screen points, including a batch conversion
 * of a list given the screen size. The single conversions may return null.
 */
package cartography;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface ProjectionHandler {

    @Nullable
    LatLng2 fromScreenLocation(@NotNull Point point);

    @NotNull
    Point[] fastToScreenLocation(@NotNull List<LatLng2> latLngs, int screenWidth, int screenHeight);

    @Nullable
    Point toScreenLocation(@NotNull LatLng2 latLng);

}
