/*
 * Implements DeveloperSettingsStore with no effect: both setters discard their argument, every
 * query reports false or zeroed settings, and the observable emits nothing, so callers see
 * developer settings as always off.
 */
package app.developer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import app.drive.data.DeveloperSettingsStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.DeveloperSettingsInfo;
import taxi.tap30.driver.core.entity.DriverLocation;

public final class DeveloperSettingsDataSource implements DeveloperSettingsStore {
    /**
     * Completes at once with Unit without suspending; driverId is ignored.
     */
    @Override
    public Object approveDriver(int driverId, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * A new all-false, all-zero DeveloperSettingsInfo is built on each call, so no instance is
     * shared between callers.
     */
    @Override
    public DeveloperSettingsInfo getUserDeveloperSettingsInfo() {
        return new DeveloperSettingsInfo(false, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0.0f);
    }

    @Override
    public boolean hasMockLocationAccess() {
        return false;
    }

    @Override
    public boolean isMockLocationConfigured() {
        return false;
    }

    /**
     * Observable.empty() completes immediately without items, so subscribers get only onComplete.
     */
    @Override
    public Observable<DeveloperSettingsInfo> observeUserDeveloperSettings() {
        Observable<DeveloperSettingsInfo> empty = Observable.empty();
        Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public void setUserDeveloperSettings(DeveloperSettingsInfo developerSettingsInfo) {
    }

    @Override
    public void setUserMockLocation(DriverLocation driverLocation) {
    }
}
