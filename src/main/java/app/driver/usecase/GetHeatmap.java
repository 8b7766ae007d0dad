/*
 * Looks up the heatmap for a given location. The use case's Location parameter is forwarded to the
 * heatmap service, and the service's Single is returned without mapping or error handling.
 */
package app.driver.usecase;

import io.reactivex.Single;

import domain.UseCase;
import app.drive.data.HeatmapService;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import taxi.tap30.driver.core.entity.Heatmap;
import taxi.tap30.driver.core.entity.Location;

public final class GetHeatmap extends UseCase<Heatmap, Location> {

    public final HeatmapService heatmapRepository;

    public GetHeatmap(final UseCaseExecutor useCaseExecutor,
                      final PostExecutionThread postExecutionThread,
                      final HeatmapService heatmapRepository) {
        super(useCaseExecutor, postExecutionThread);

        this.heatmapRepository = heatmapRepository;
    }

    @Override
    public Single<Heatmap> interact(Location location) {
        // No null check on location happens here, so how a missing location is handled depends
        // entirely on the service.
        return heatmapRepository.getCurrentHeatmap(location);
    }
}
