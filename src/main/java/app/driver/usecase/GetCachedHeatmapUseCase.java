/*
 * Looks up a cached heatmap for a Location by delegating to the HeatmapService and returning its
 * Single. The field named heatmapRepository holds that service.
 */
package app.driver.usecase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.drive.data.HeatmapService;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.Heatmap;
import taxi.tap30.driver.core.entity.Location;

public final class GetCachedHeatmapUseCase extends UseCase<Heatmap, Location> {
    public final HeatmapService heatmapRepository;

    public GetCachedHeatmapUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, HeatmapService heatmapService) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(heatmapService, "heatmapRepository");
        this.heatmapRepository = heatmapService;
    }

    @Override
    public Single<Heatmap> interact(Location location) {
        HeatmapService heatmapService = this.heatmapRepository;
        if (location != null) {
            return heatmapService.getCachedHeatmap(location);
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
