package app.repository

import app.drive.data.HeatmapService
import app.locale.DtoMapper
import io.reactivex.Single
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.entity.Heatmap
import taxi.tap30.driver.core.entity.Location

/**
 * Fetches the heat map around a location from the server and keeps the last one fetched, which
 * getCachedHeatmap answers until the next fetch.
 */
class HeatmapRepositoryImp(private val api: DriverApi) : HeatmapService {

    @Volatile
    private var cached: Heatmap? = null

    override fun getCurrentHeatmap(selectedLocation: Location): Single<Heatmap> =
        api.getHeatmap(selectedLocation.latitude, selectedLocation.longitude)
            .map { DtoMapper.mapToHeatmap(it.data) }
            .doOnSuccess { cached = it }

    override fun getCachedHeatmap(location: Location): Single<Heatmap> =
        Single.defer { cached?.let { Single.just(it) } ?: Single.error(NoSuchElementException("No heat map fetched yet")) }
}
