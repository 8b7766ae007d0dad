package app.drive.data;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.Heatmap;
import taxi.tap30.driver.core.entity.Location;

/**
 * Main interface for [Heatmap] query operations.
 */
public interface HeatmapService {
    /**
     * fetches current heatmap data
     */
    Single<Heatmap> getCurrentHeatmap(Location selectedLocation);

    /**
     * Takes a location like getCurrentHeatmap and emits one Heatmap or an error.
     */
    Single<Heatmap> getCachedHeatmap(Location location);


}
