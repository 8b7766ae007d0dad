package app.di2;

import app.drive.data.HeatmapService;
import app.repository.HeatmapRepositoryImp;

import taxi.tap30.api.DriverApi;

/**
 * Providers of the home map screen. The heat map source is made once per home component.
 */
public class HomeModule {

    public HeatmapService provideHeatmapService(DriverApi driverApi) {
        return new HeatmapRepositoryImp(driverApi);
    }
}
