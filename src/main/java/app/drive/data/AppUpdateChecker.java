/*
 * Declares app-update checks. The lookups are asynchronous and return RxJava Singles, while
 * reading and recording a skipped optional update by version string are synchronous calls.
 */
package app.drive.data;

import android.content.pm.PackageInfo;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.BlockedApps;
import taxi.tap30.driver.core.entity.InitialData;

import kotlin.Pair;

public interface AppUpdateChecker {
    Single<Pair<Boolean, String>> checkAppsExist(BlockedApps packageName);

    boolean isOptionalUpdateSkipped(String currentAppVersion);

    void skipOptionalUpdate(String chunks, long updatedAt);

    Single<PackageInfo> getPackageInformation(String it);

    Single<InitialData> getInitialData();
}
