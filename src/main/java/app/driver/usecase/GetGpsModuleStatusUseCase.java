/*
 * Reports whether Android's GPS location provider is enabled, as a GpsModuleStatus. getValue asks
 * the LocationManager, and interact wraps that answer in a Single.
 */
package app.driver.usecase;

import android.location.LocationManager;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import domain.UseCase;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import taxi.tap30.driver.core.entity.GpsModuleStatus;

public final class GetGpsModuleStatusUseCase extends UseCase<GpsModuleStatus, Void> {
    public final LocationManager locationManager;

    public GetGpsModuleStatusUseCase(UseCaseExecutor useCaseExecutor, PostExecutionThread postExecutionThread, LocationManager locationManager) {
        super(useCaseExecutor, postExecutionThread);
        Intrinsics.checkParameterIsNotNull(useCaseExecutor, "useCaseExecutor");
        Intrinsics.checkParameterIsNotNull(postExecutionThread, "postExecutionThread");
        Intrinsics.checkParameterIsNotNull(locationManager, "locationManager");
        this.locationManager = locationManager;
    }

    /**
     * Maps the boolean from isProviderEnabled("gps") onto two values: true gives ON and false
     * gives OFF. No other status is produced.
     */
    public final GpsModuleStatus getValue() {
        boolean isProviderEnabled = this.locationManager.isProviderEnabled("gps");
        if (isProviderEnabled) {
            return GpsModuleStatus.ON;
        }
        return GpsModuleStatus.OFF;
    }

    @Override
    public Single<GpsModuleStatus> interact(Void v) {
        // getValue runs when interact is called, not when the Single is subscribed to. A later
        // subscription replays that earlier reading even if GPS has since been toggled.
        Single<GpsModuleStatus> just = Single.just(getValue());
        Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(getValue())");
        return just;
    }
}
